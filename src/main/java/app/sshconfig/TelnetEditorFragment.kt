/*
 * Edits the telnet part of a host or group config: port, identity and credentials, color scheme
 * and charset, all kept in the shared mProperties as TelnetProperties. initViews wires the widget
 * listeners to the Moxy presenter, and the presenter answers through the TelnetEditorContract
 * callbacks, most of which run their view update inside rootFragment.launchIn.
 * showGroupInheritance sets model to the parent group and feeds inherited values into port hints
 * and the presenter. Before saving, onPrepareSave fills in defaults and getPropertiesForSave reads
 * the port field into the properties and returns them.
 */
package app.sshconfig

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentManager
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.contracts.TelnetEditorContract
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.fragments.editors.base.BaseEditorFragment
import com.server.auditor.ssh.client.models.Identity
import com.server.auditor.ssh.client.models.properties.TelnetProperties
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SelectPurpose
import com.server.auditor.ssh.client.presenters.TelnetConfigEditorPresenter
import com.server.auditor.ssh.client.widget.editors.ConfigPortEditorLayout
import com.server.auditor.ssh.client.widget.editors.IdentityEditorLayout
import com.server.auditor.ssh.client.widget.sharingmodeselector.CredentialsModeSelectorView
import databinding.SshConfigEditorBinding
import extensions.launchIn
import inheritance.TelnetPropertiesResolver
import listeners.CharsetActionsListener
import listeners.ColorSchemeActionsListener
import moxy.ktx.moxyPresenter
import utils.StringUtils
import vault.AutoImportCredentialsFlowStatus

/**
 * Open so subclasses can override getEffectiveCharset and isGroupEditor; isGroupEditor is read
 * once in setupColorSchemeSelector during initViews.
 */
open class TelnetEditorFragment(
    context: Context,
    rootFragment: BaseEditorFragment,
    fragmentManager: FragmentManager,
    group: GroupDBModel?,
    binding: SshConfigEditorBinding
) : BaseConfigEditor(context, rootFragment, fragmentManager, group, binding), TelnetEditorContract {
    /**
     * The moxyPresenter delegate builds the presenter on first use, so every presenter call below
     * goes to the same instance.
     */
    override val presenter: TelnetConfigEditorPresenter by moxyPresenter {
        return@moxyPresenter TelnetConfigEditorPresenter()
    }

    override fun getIdentityLayout(): IdentityEditorLayout = binding.telnetIdentityEditorLayout

    override fun getPortLayout(): ConfigPortEditorLayout = binding.telnetConfigPortEditorLayout

    /**
     * Listeners are registered here, so presenter calls made by widget events only happen after
     * this has run.
     */
    override fun initViews() {
        initExpandableListeners()
        configurePortEditor()
        setupIdentityEditor()
        setupColorSchemeSelector()
        setupCharsetSelector()
    }

    /**
     * Setting model first matters because getInheritedCharset and onCharsetSelectionRequested look
     * up inheritance through model.idInDatabase.
     */
    fun showGroupInheritance(group: GroupDBModel?) {
        model = group

        val inheritedTitle: String? = group?.title

        // With no group, an empty TelnetProperties stands in, so the lookups below see null values
        // and the hint falls back to 23.
        val inheritedPort: TelnetProperties = if (group != null) {
            TelnetPropertiesResolver.getGroupProperties(group.idInDatabase)
        } else {
            TelnetProperties()
        }
        // 23 is the standard telnet port
        val portHint = inheritedPort.portInheritanceData.value ?: 23

        // The group title is shown only when a group exists and it has its own port; an empty
        // string replaces a missing inheritance title.
        showPortHint(portHint, inheritedPort.portInheritanceData.groupTitle ?: "", group != null && inheritedPort.port != null)

        // Only the no-group case clears the title here, because showPortHint never clears it on
        // its own; charset and color scheme are refreshed so the labels lose their inherited
        // values.
        if (group == null) {
            getPortLayout().setInheritGroupTitle(null)
            presenter.refreshCharset()
            presenter.refreshColorScheme()
        }

        val inheritedIdentity: Identity? = inheritedPort.identity
        if (inheritedIdentity != null) {
            // The inherited identity is labelled with the group's title, or an empty string when
            // there is no title.
            inheritedIdentity.groupTitle = inheritedTitle ?: ""
        }

        val properties = mProperties as TelnetProperties?
        if (properties != null) {
            // The presenter is told only when properties already exist; otherwise the inherited
            // values reach it on the next onPropertiesUpdated call.
            presenter.onPropertiesUpdated(properties, inheritedPort, group)
        }
    }

    /**
     * applyPortFromInput may create mProperties when the editor is editable; if it is not editable
     * and nothing was set, the cast yields null and an IllegalStateException is thrown.
     */
    fun requireProperties(): TelnetProperties {
        applyPortFromInput()
        return mProperties as TelnetProperties? ?: throw IllegalStateException()
    }

    /**
     * Makes sure mProperties exists, copies a stored non-zero port into rawPortText, refreshes
     * charset and scheme, runs the base save preparation, and then tells the presenter without
     * inherited data or group.
     */
    override fun onPrepareSave() {
        if (mProperties == null) {
            mProperties = TelnetProperties()
        }
        val port = (mProperties as TelnetProperties?)?.port
        if (port != null && (mProperties as TelnetProperties?)?.port != 0) {
            // For example, a stored port of 2323 becomes the text "2323"; a null or zero port
            // leaves rawPortText unchanged.
            rawPortText =
                String.format(
                    "%s",
                    (mProperties as TelnetProperties?)?.port
                )
        }

        presenter.refreshCharset()
        presenter.refreshColorScheme()

        super.onPrepareSave()

        val properties = mProperties as TelnetProperties?
        if (properties != null) {
            presenter.onPropertiesUpdated(properties, null, null)
        }
    }

    /**
     * Reads the port field via requireProperties and so throws under the same condition; when
     * StringUtils.isNullOrEmpty reports the identity as empty, it is stored as null.
     */
    fun getPropertiesForSave(): TelnetProperties {
        val properties = requireProperties()
        if (StringUtils.isNullOrEmpty(properties.identity)) {
            properties.identity = null
        }
        return properties
    }

    override fun onColorSchemeChanged(
        value: String,
        inheritedFrom: String?
    ) {
        binding.telnetColorSchemeEditorLayout.setColorSchemeName(value, inheritedFrom)
    }

    fun setProperties(config: TelnetProperties) {
        // Replaces the shared properties object outright; nothing is refreshed, so call
        // showGroupInheritance or the presenter afterwards to update the views.
        mProperties = config
    }

    /**
     * Covers only the telnet header, title and switch; disableEditing handles the port, color
     * scheme and charset layouts.
     */
    fun setButtonsEnabled(enabled: Boolean) {
        binding.telnetHeader.isEnabled = enabled
        binding.telnetTitle.isEnabled = enabled
        binding.telnetSwitch.isEnabled = enabled
    }

    override fun onCharsetChanged(
        value: String,
        inheritedFrom: String?
    ) {
        binding.telnetCharsetEditorLayout.setCharsetForUI(value, inheritedFrom)
    }

    /**
     * post delays the change until the switch's queued work runs; setting isChecked also fires the
     * checked listener, which shows the expandable section.
     */
    fun scheduleTelnetExpansion() {
        binding.telnetSwitch.post {
            binding.telnetSwitch.isChecked = true
            setExpandedState(true)
        }
    }

    fun setPasswordOptions(hasEmptyPass: Boolean, hasOtherHostPass: Boolean) {
        presenter.setPasswordOptions(hasEmptyPass, hasOtherHostPass)
    }

    /**
     * Falls back in order: own charset, the charset inherited through model, then "UTF-8", for
     * example a group host with no own charset that gets its group's charset.
     */
    protected open fun getEffectiveCharset(): String {
        return (mProperties as TelnetProperties?)?.charset
            ?: getInheritedCharset()
            ?: "UTF-8"
    }

    fun onAddIdentityRequested() {
        presenter.onAddIdentityRequested()
    }

    fun onAddKeyRequested() {
        presenter.onAddKeyRequested()
    }

    /**
     * If mProperties is null the assignment is skipped, but the presenter is still told and
     * refreshed.
     */
    fun applyColorScheme(colorSchemeName: String?) {
        (mProperties as TelnetProperties?)?.colorScheme = colorSchemeName
        presenter.onColorSchemeSelected(colorSchemeName)
        presenter.refreshColorScheme()
    }

    fun onIdentitySelected(identityId: Long) {
        presenter.onIdentitySelected(identityId)
    }

    fun onResetRequested() {
        presenter.onResetRequested()
    }

    /**
     * The identity layout is left enabled here.
     */
    fun disableEditing() {
        getPortLayout().isEnabled = false
        binding.telnetColorSchemeEditorLayout.isEnabled = false
        binding.telnetCharsetEditorLayout.isEnabled = false
    }

    /**
     * Same order as applyColorScheme: store in the properties if present, notify the presenter,
     * then refresh the label.
     */
    fun applyCharset(charset: String?) {
        (mProperties as TelnetProperties?)?.charset = charset
        presenter.onCharsetSelected(charset)
        presenter.refreshCharset()
    }

    protected open fun isGroupEditor(): Boolean {
        return false
    }

    /**
     * The hint set here is a string resource; showPortHint later replaces it with the inherited or
     * default port number.
     */
    private fun configurePortEditor() {
        with(getPortLayout()) {
            setPortLabel(R.string.ssh_default_port_edit_hint)
            setupEditText(true, R.id.telnet_port_edit_text)

            val hint = context.getString(R.string.telnet_port_edit_hint)
            setHint(hint)
        }
    }

    private fun initExpandableListeners() {
        // The switch is the single place that shows or hides the section, so the header click and
        // scheduleTelnetExpansion both go through it.
        binding.telnetSwitch.setOnCheckedChangeListener { _, isChecked ->
            binding.expandableTelnet.visibility =
                if (isChecked) View.VISIBLE else View.GONE
            setExpandedState(isChecked)
        }

        binding.telnetHeader.setOnClickListener {
            binding.telnetSwitch.toggle()
        }
    }

    /**
     * isInheriting false leaves any title already shown; showGroupInheritance clears it only when
     * there is no group.
     */
    private fun showPortHint(portHint: Int, groupTitle: String?, isInheriting: Boolean) {
        getPortLayout().setHint(portHint.toString())
        if (isInheriting) {
            getPortLayout().setInheritGroupTitle(groupTitle)
        }
    }

    /**
     * Falls back to the telnet_port_default_value string through StringUtils.valueOrDefault when
     * the port field gives no value.
     */
    private fun getPortText(): String {
        val defaultPort = context.getString(R.string.telnet_port_default_value)
        return StringUtils.valueOrDefault(getPortLayout().port, defaultPort)
    }

    // An empty port field clears the port; otherwise the entered or default port is parsed.
    private fun applyPortFromInput() {
        // The number comes from getPortText, which is the field text or the default, while
        // rawPortText decides only whether the port is cleared.
        val hint = getPortText()
        val text = rawPortText
        // A non-editable editor never changes or creates properties; an editable one with none
        // creates a fresh TelnetProperties first.
        if (mProperties == null) {
            if (isEditable) {
                mProperties = TelnetProperties()
            } else {
                return
            }
        } else if (!isEditable) {
            return
        }
        if (TextUtils.isEmpty(text)) {
            (mProperties as TelnetProperties?)?.port = null
        } else {
            // For example, a field reading "2323" stores 2323, and text that does not parse as an
            // integer stores null instead of throwing.
            try {
                (mProperties as TelnetProperties?)?.port =
                    Integer.parseInt(hint)
            } catch (nfe: NumberFormatException) {
                (mProperties as TelnetProperties?)?.port = null
            }
        }
    }

    private fun setupCharsetSelector() {
        binding.telnetCharsetEditorLayout.setCharsetActionsListener(object : CharsetActionsListener {
            override fun onCharsetClick() {
                presenter.onCharsetClicked()
            }
        })
    }

    /**
     * Returns null when no group is set, which lets getEffectiveCharset move on to "UTF-8".
     */
    private fun getInheritedCharset(): String? {
        return model?.let { model ->
            inheritanceHelper.getInheritedCharset(model.idInDatabase)
        }
    }

    /**
     * This and the identity callbacks below each forward one presenter decision to the identity
     * layout, run inside rootFragment.launchIn.
     */
    override fun onIdentityEditorModeChanged(mode: IdentityEditorLayout.IdentityEditorMode) {
        rootFragment.launchIn {
            getIdentityLayout().setEditorMode(mode)
        }
    }

    override fun onIdentityEditorVisibilityChanged(isVisible: Boolean) {
        rootFragment.launchIn {
            getIdentityLayout().setEditorVisible(isVisible)
        }
    }

    /**
     * Every identity widget event is forwarded to the presenter, and text changes are converted
     * with StringUtils.toText first.
     */
    private fun setupIdentityEditor() {
        with(getIdentityLayout()) {
            setOnCredentialsModeSelectorCallback(object :
                CredentialsModeSelectorView.Callback {
                override fun onSelectorClick() {
                    presenter.onCredentialsModeSelectorClicked()
                }
            })

            setOnMultikeyClickListener { view ->
                presenter.onMultikeyClicked()
            }
            setOnAttachIdentityButtonClickListener { view ->
                presenter.onAttachIdentityClicked()
            }
            setOnDetachIdentityButtonClickListener { view ->
                presenter.onDetachIdentityClicked()
            }
            setOnIdentityContainerClickListener { view ->
                presenter.onIdentityContainerClicked()
            }
            addPasswordTextChangedListener { s ->
                presenter.onPasswordChanged(StringUtils.toText(s))
            }
            addUsernameTextChangedListener { s ->
                presenter.onUsernameChanged(StringUtils.toText(s))
            }
            setOnRevealPasswordButtonClickListener { _, isChecked ->
                presenter.onRevealPasswordToggled(isChecked)
            }
            setOnAttachKeyButtonClickListener { view ->
                presenter.onAttachKeyClicked()
            }
            setOnDetachKeyButtonClickListener { view ->
                presenter.onDetachKeyClicked()
            }
        }
    }

    private fun setupColorSchemeSelector() {
        val colorSchemeSelectorLayout = binding.telnetColorSchemeEditorLayout
        colorSchemeSelectorLayout.setIsGroupEditor(isGroupEditor())
        colorSchemeSelectorLayout.setColorSchemeActionsListener(object : ColorSchemeActionsListener {
            override fun onColorSchemeClick() {
                presenter.onColorSchemeClicked()
            }
        })
    }

    /**
     * Enables or disables the TELNET selection entry on the root fragment.
     */
    override fun setTelnetSelectionEnabled(isEnabled: Boolean) {
        rootFragment.launchIn {
            rootFragment.setSelectionEnabled(
                SelectPurpose.TELNET, isEnabled
            )
        }
    }

    override fun onKeyAuthToggled(isVisible: Boolean) {
        rootFragment.launchIn {
            getIdentityLayout().setKeyAuthVisible(isVisible)
        }
    }

    override fun onKeyEnabledChanged(isEnabled: Boolean) {
        rootFragment.launchIn {
            getIdentityLayout().setKeyEnabled(isEnabled)
        }
    }

    override fun onIdentityTitleChanged(title: String?) {
        rootFragment.launchIn {
            getIdentityLayout().setIdentityTitle(title)
        }
    }

    /**
     * The username hint can expand only when nothing is inherited, that is, when inheritedUsername
     * is null.
     */
    override fun onUsernameInheritanceChanged(inheritedUsername: String?) {
        rootFragment.launchIn {
            getIdentityLayout().setInheritedUsername(inheritedUsername)
            getIdentityLayout().setUsernameHintExpandable(inheritedUsername == null)
        }
    }

    override fun onIdentityLabelChanged(label: String?) {
        rootFragment.launchIn {
            getIdentityLayout().setIdentityLabel(label)
        }
    }

    override fun onIdentityAttachedChanged(isAttached: Boolean) {
        rootFragment.launchIn {
            getIdentityLayout().setIdentityAttached(isAttached)
        }
    }

    override fun onUsernameVisibilityChanged(isVisible: Boolean) {
        rootFragment.launchIn {
            getIdentityLayout().setUsernameVisible(isVisible)
        }
    }

    override fun onKeyInheritanceChanged(inheritanceName: String) {
        rootFragment.launchIn {
            getIdentityLayout().setInheritedKeyName(inheritanceName)
        }
    }

    /**
     * As with the username, the password hint can expand only when no inherited password exists.
     */
    override fun onPasswordInheritanceChanged(inheritedPassword: String?) {
        rootFragment.launchIn {
            getIdentityLayout().setInheritedPassword(inheritedPassword)
            getIdentityLayout().setPasswordHintExpandable(inheritedPassword == null)
        }
    }

    override fun onUsernameEnabledChanged(isEnabled: Boolean) {
        rootFragment.launchIn {
            getIdentityLayout().setUsernameEnabled(isEnabled)
        }
    }

    override fun onKeyAuthEnabledChanged(isEnabled: Boolean) {
        rootFragment.launchIn {
            getIdentityLayout().setKeyAuthEnabled(isEnabled)
        }
    }

    override fun onIdentityNameChanged(name: String?) {
        rootFragment.launchIn {
            getIdentityLayout().setIdentityName(name)
        }
    }

    override fun onCredentialsInheritanceChanged(inheritanceName: String) {
        rootFragment.launchIn {
            getIdentityLayout().setInheritedCredentials(inheritanceName)
        }
    }

    override fun onCredentialsModeChanged(credentialsMode: String) {
        rootFragment.launchIn {
            getIdentityLayout().setCredentialsMode(credentialsMode)
        }
    }

    override fun onIdentityInheritanceChanged(inheritedIdentityName: String?) {
        rootFragment.launchIn {
            getIdentityLayout().setInheritedIdentity(inheritedIdentityName)
        }
    }

    override fun onDefaultIdentityChanged(isDefault: Boolean) {
        rootFragment.launchIn {
            getIdentityLayout().setDefaultIdentity(isDefault)
        }
    }

    override fun onIdentityInheritanceNameChanged(inheritanceName: String) {
        rootFragment.launchIn {
            getIdentityLayout().setInheritedIdentityName(inheritanceName)
        }
    }

    override fun onInheritedIdentityIconStateChanged(
        iconState: IdentityEditorLayout.IdentityIconState,
        isLinked: Boolean
    ) {
        rootFragment.launchIn {
            getIdentityLayout().setInheritedIdentityIconState(iconState, isLinked)
        }
    }

    /**
     * Goes to the presenter, which then calls onCredentialsModeChanged on this view to update the
     * layout.
     */
    fun setCredentialsMode(credentialsMode: String) {
        presenter.onCredentialsModeChanged(credentialsMode)
    }

    /**
     * The selector opens on the host's own scheme, or schemeDefault when unset, with schemeDefault
     * also passed as the second value.
     */
    override fun requestColorSchemeSelection() {
        rootFragment.launchIn {
            rootFragment.showColorSchemeSelector(
                SelectPurpose.TELNET,
                (mProperties as TelnetProperties?)?.colorScheme ?: schemeDefault,
                schemeDefault
            )
        }
    }

    override fun onCharsetSelectionRequested() {
        rootFragment.launchIn {
            val currentModel = model
            // The second value is the merged charset for the current group, and "UTF-8" is used
            // when there is no group, no properties or no merged result.
            val mergedCharset = if (currentModel != null) {
                (mProperties as TelnetProperties?)?.getMergedCharset(currentModel.idInDatabase) ?: "UTF-8"
            } else {
                "UTF-8"
            }

            rootFragment.showCharsetSelector(
                SelectPurpose.TELNET,
                getEffectiveCharset(),
                mergedCharset
            )
        }
    }

    /**
     * Passes the vault flow status and the pro flag on to the root fragment, which opens the flow
     * inside launchIn.
     */
    override fun onVaultFlowSelected(
        vaultFlowData: AutoImportCredentialsFlowStatus,
        isProUser: Boolean
    ) {
        rootFragment.launchIn {
            rootFragment.openVaultFlow(
                isProUser,
                vaultFlowData
            )
        }
    }
}
