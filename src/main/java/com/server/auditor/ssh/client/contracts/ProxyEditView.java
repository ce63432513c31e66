/*
 * Moxy view contract through which a presenter drives a proxy editing screen: loading and progress
 * state, proxy data and type, lists, details and selection of authentication results, identity
 * display, vault key state, messages, error codes, confirmation and closing.
 */
package com.server.auditor.ssh.client.contracts;

import com.server.auditor.ssh.client.help.AuthResult;
import com.server.auditor.ssh.client.models.Identity;
import com.server.auditor.ssh.client.models.proxy.ProxyDataMediator;
import com.server.auditor.ssh.client.models.proxy.ProxyType;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;

import moxy.MvpView;

public interface ProxyEditView extends MvpView {

    void hideProgress();

    void setLoading(boolean isLoading);

    void closeScreen();

    void showProxyItem(AuthResult data);

    void showItemList(AuthResult data);

    void showItemDetails(AuthResult data);

    void showMessage(String message);

    void showConfirmation();

    void showProxyData(ProxyDataMediator proxy);

    void showCount(Integer count);

    void showProxyType(ProxyType type);

    void showSelectedItem(AuthResult selected);

    /**
     * Receives a numeric code rather than text, unlike showMessage, so turning it into wording is
     * left to the view.
     */
    void showErrorCode(int code);

    void showIdentity(Identity identity, boolean isSelectedInCurrentHost);

    /**
     * Passes the vault key state together with whether progress should be shown.
     */
    void setVaultKeyState(VaultKeyId detailsKeyState, boolean isProgressShow);
    void clearForm();

}
