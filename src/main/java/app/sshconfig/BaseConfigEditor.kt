/*
 * Base for one collapsible section of the config editor, whose presenter lives and dies with the
 * root editor fragment through a child Moxy delegate. Subclasses supply the presenter and the
 * identity and port layouts, and the port text the user types is mirrored into rawPortText. The
 * init block calls getPortLayout during construction, before a subclass's own properties are
 * initialized, so an override must not depend on them.
 */
package app.sshconfig

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.fragments.editors.base.BaseEditorFragment
import com.server.auditor.ssh.client.widget.editors.ConfigPortEditorLayout
import com.server.auditor.ssh.client.widget.editors.IdentityEditorLayout
import databinding.SshConfigEditorBinding
import inheritance.TelnetPropertiesResolver
import moxy.MvpDelegate
import moxy.MvpDelegateHolder
import moxy.MvpPresenter

/**
 * A section of the config editor in the root editor fragment. Its Moxy delegate is a child of the
 * root's, which attaches and detaches the section's presenter.
 */
abstract class BaseConfigEditor(
    val context: Context,
    val rootFragment: BaseEditorFragment,
    val fragmentManager: FragmentManager,
    var model: GroupDBModel?,
    val binding: SshConfigEditorBinding
) : MvpDelegateHolder {
    /**
     * Registered under the parent and keyed by this object's runtime class name, so each subclass
     * gets its own child slot.
     */
    private val delegate = MvpDelegate<BaseConfigEditor>(this).apply {
        setParentDelegate(rootFragment.mvpDelegate, this@BaseConfigEditor.javaClass.name)
    }

    abstract val presenter: MvpPresenter<*>

    var mProperties: Any? = null

    var rawPortText: String = ""

    var isEditable = true

    /**
     * Starts false and changes only through setExpandedState.
     */
    var isExpanded = false
        private set

    val inheritanceHelper = TelnetPropertiesResolver()

    val schemeDefault = "Default"

    init {
        getPortLayout().addPortTextChangedListener { rawPortText = it.toString() }
    }

    override fun getMvpDelegate(): MvpDelegate<*> = delegate

    /** Creates the presenter once the section is built. */
    fun onCreate() {
        delegate.onCreate()
    }

    fun setExpandedState(expanded: Boolean) {
        isExpanded = expanded
    }

    open fun onPrepareSave() {
    }

    abstract fun getIdentityLayout(): IdentityEditorLayout

    abstract fun getPortLayout(): ConfigPortEditorLayout

    abstract fun initViews()
}
