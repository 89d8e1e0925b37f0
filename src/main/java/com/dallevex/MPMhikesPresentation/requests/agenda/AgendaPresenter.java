/*
 * Gives an AgendaListener the agenda URL from two sources in turn: first a previously saved URL,
 * held in agendaLink or read from Realm, then a fresh server request through AgendaManager.
 * sendGetAgendaFromServer reports any saved URL at once and always sends the request as well. The
 * listener may therefore be called twice, first with the saved URL and then with the server's URL
 * or a failure code. Each URL the server returns is also written to Realm for later calls.
 */
package com.dallevex.MPMhikesPresentation.requests.agenda;

import android.util.Log;

import io.realm.Realm;
import io.realm.RealmResults;

public class AgendaPresenter implements AgendaAction, AgendaManager.GetAgendaUrlListener {

    private String agendaLink;

    private AgendaListener mAgendaListener;

    private AgendaManager mAgendaManager;

    public AgendaPresenter(AgendaListener agendaListener) {
        mAgendaListener = agendaListener;
        mAgendaManager = new AgendaManager();
        mAgendaManager.setAgendaListener(this);
    }

    @Override
    public void sendGetAgendaFromServer() {

        // agendaLink is only set from Realm in getUrlAgenda, never from a server reply.
        if (agendaLink != null) {
            mAgendaListener.agendaRequestSucceeded(agendaLink);
        } else {
           getUrlAgenda();
        }

        mAgendaManager.getAgenda("");

    }


    @Override
    public void getAgendaLinkSucceeded(String urlAgenda) {
        mAgendaListener.agendaRequestSucceeded(urlAgenda);
        saveUrlAgenda(urlAgenda);
        Log.i("Agenda Response=======>","AgendaRequestSucceeded" + urlAgenda);
    }

    @Override
    public void requestFailed(int codeResponse, String type) {
        mAgendaListener.agendaRequestFailed(codeResponse);
        Log.i("Agenda Response=======>","AgendaRequestFailed" );
    }

    @Override
    public void requestDidTimeOut(String type) {
        // Reports code 4 for a timeout; AgendaManager sends its timeouts to requestFailed instead.
        mAgendaListener.agendaRequestFailed(4);
        Log.i("Agenda Response=======>","AgendaRequestDidTimeOut" );
    }

    
    private void saveUrlAgenda(String urlAgenda) {
        Realm realm = Realm.getDefaultInstance();

        // An open transaction is cancelled, dropping its changes, because beginTransaction throws
        // if one is already open on this thread.
        if (realm.isInTransaction()) {
            realm.cancelTransaction();
        }

        if (!realm.isInTransaction()) {

            realm.beginTransaction();

            Agenda agenda = new Agenda();
            agenda.setUrl(urlAgenda);
            realm.copyToRealmOrUpdate(agenda);


            realm.commitTransaction();
        }
        realm.close();
    }

    private void getUrlAgenda() {
        Realm realm = Realm.getDefaultInstance();

        if (realm.isInTransaction()) {
            realm.cancelTransaction();
        }

        if (!realm.isInTransaction()) {

            realm.beginTransaction();
            String urlAgenda = "";
            if (realm.where(Agenda.class).findAll() != null && !realm.where(Agenda.class).findAll().isEmpty()) {

                RealmResults<Agenda> realmResults = realm.where(Agenda.class).findAll();

                // urlAgenda ends as the last row's URL if several rows exist.
                for (Agenda agenda : realmResults) {
                    urlAgenda = agenda.getUrl();
                }
            }

            // The transaction was opened only for the reads, so it is cancelled rather than
            // committed.
            realm.cancelTransaction();

            if (!urlAgenda.equals("")) {
                agendaLink = urlAgenda;

                mAgendaListener.agendaRequestSucceeded(urlAgenda);
            }
        }
        realm.close();
    }

}
