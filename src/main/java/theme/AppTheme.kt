package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** The app's colours and type, read from the Material 3 theme. */
object AppTheme {
    class Colors(val background: Color, val textPrimary: Color)

    class Typography(val body: TextStyle)

    val colors: Colors
        @Composable get() = Colors(MaterialTheme.colorScheme.background, MaterialTheme.colorScheme.onBackground)

    val typography: Typography
        @Composable get() = Typography(MaterialTheme.typography.bodyLarge)
}
