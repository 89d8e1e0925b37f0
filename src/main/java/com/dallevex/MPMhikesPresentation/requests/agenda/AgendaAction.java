/*
 * Entry point a caller uses to ask for the agenda URL.
 */
package com.dallevex.MPMhikesPresentation.requests.agenda;

public interface AgendaAction {
    void sendGetAgendaFromServer();
}
