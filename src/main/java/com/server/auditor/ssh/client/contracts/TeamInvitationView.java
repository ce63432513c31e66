/*
 * Moxy view for team invitations: a presenter sets the send button's state, loading and refresh,
 * shows the list or empty views, and passes invitations, members and results.
 */
package com.server.auditor.ssh.client.contracts;

import com.server.auditor.ssh.client.models.teams.TeamMemberInvitation;
import com.server.auditor.ssh.client.widget.ProgressButton;

import java.util.List;

import moxy.MvpView;

public interface TeamInvitationView extends MvpView {
    void setButtonState(ProgressButton.ProgressButtonState state);

    void setSendEnabled(boolean enabled);

    void showInviteForm();

    void setLoading(boolean loading);

    void setEmptyVisible(boolean visible);

    void clearInput();

    void onStart();

    void onStop();

    void setListVisible(boolean visible);

    void showInvitation(TeamMemberInvitation invitation);

    /**
     * results is a raw List with no element type, given with totalPages.
     */
    void showMembers(List results, int totalPages);

    void setRefreshing(boolean refreshing);

    void showPendingCount(int size);

    /**
     * Reports an attempt with an int success value, a raw List of errors and a message.
     */
    void showInvitationResult(int success, List errors, String message);
}
