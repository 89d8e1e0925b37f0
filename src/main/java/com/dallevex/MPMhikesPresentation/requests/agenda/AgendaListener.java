/*
 * Receives the agenda URL, or a numeric failure code, from AgendaPresenter.
 */
package com.dallevex.MPMhikesPresentation.requests.agenda;

public interface AgendaListener {
    void agendaRequestSucceeded(String urlAgenda);

    void agendaRequestFailed(int codeResponse);

}
