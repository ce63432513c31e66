/*
 * Moxy view contract for a multi-screen flow, covering setup, back navigation, closing and two
 * destination screens.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.MvpView;

public interface FlowView2 extends MvpView{
    void initView();
    void navigateBack();
    void closeFlow();
    void navigateToRequestExtensionScreen();
    void navigateToProSuccessfullyDeactivatedScreen();
}
