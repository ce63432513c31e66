/*
 * Lists what a presenter can ask an authentication screen to do through Moxy's MvpView contract:
 * toggle progress and loading, show results, messages and counts, control input and the keyboard,
 * and navigate to the main screen, go back or restart. It holds no state and sets no call order.
 */
package com.server.auditor.ssh.client.contracts;

import com.server.auditor.ssh.client.help.AuthResult;
import com.server.auditor.ssh.client.models.account.AuthenticationModel;

import moxy.MvpView;

public interface AuthenticationView extends MvpView {
    void showHint(String res);

    void showSessionResult(AuthResult result);

    void hideProgress();

    void showLoading();

    void showConfirmation();

    void showAuthentication(AuthenticationModel model);

    void setButtonEnabled(boolean isActive);

    void showResult(AuthResult authResult);

    void clearInput();

    void showMessage(String message);

    void dismissDialog();

    void showEmptyState();

    void showRetry();

    void hideLoading();

    void showKeyboard();

    void openMainScreen();

    void showTitle(String title);

    void finishView();

    void showCount(int count);

    void goBack();

    void restartFlow();
}
