/*
 * Sends an "agenda" request over the MpFenreroFacade client channel and routes the reply to the
 * single GetAgendaUrlListener set through setAgendaListener. A reply with code 100 and non-null
 * content goes to getAgendaLinkSucceeded; any other reply, an error or a timeout goes to
 * requestFailed. Each callback is dropped while no listener is set. The id of the last request
 * sent is kept so CancelRequest can cancel it.
 */
package com.dallevex.MPMhikesPresentation.requests.agenda;

import com.dallevex.MPMhikesPresentation.base.RequestInteraction;
import com.dallevex.MPMhikesPresentation.mootwinTools.MpFenreroFacade;
import com.fenrero.android.network.request.Request;
import com.fenrero.android.network.request.RequestError;
import com.fenrero.android.network.request.RequestImpl;

public class AgendaManager implements Request.Callback<String, String> {

    // timeout: 1 minute
    private final static int AGENDA_REQUEST_TIMEOUT = 1000 * 60;

    public static final String AGENDA = "agenda";

    /**
     * Stays -1 until getAgenda runs; each send overwrites it, so CancelRequest only reaches the
     * latest request.
     */
    private int requestId = -1;

    private AgendaManager.GetAgendaUrlListener aListener;

    private AgendaListener mListener;

    public void getAgenda(String s) {
        RequestImpl request = new RequestImpl(AGENDA, s);
        requestId = MpFenreroFacade.getClientChannel().sendRequest(request, this, AGENDA_REQUEST_TIMEOUT);
    }

    public void CancelRequest() {
        MpFenreroFacade.getClientChannel().cancelRequest(requestId);
    }


    public interface GetAgendaUrlListener extends RequestInteraction {

        void getAgendaLinkSucceeded(String urlAgenda);

    }

    public void setAgendaListener(AgendaManager.GetAgendaUrlListener listener) {
        aListener = listener;
    }

    @Override
    public void requestDidSucceed(Request<String, String> request) {
        if (request.getCodeResponse() == 100 && aListener != null &&
                request.getResponseContent() != null) {
            aListener.getAgendaLinkSucceeded(request.getResponseContent());
        } else if (aListener != null) {
            aListener.requestFailed(request.getCodeResponse(), request.getType());
        }
    }

    @Override
    public void requestDidFailWithError(Request<String, String> request, RequestError error) {
        if (aListener != null)
            aListener.requestFailed(request.getCodeResponse(), request.getContent());


    }

    @Override
    public void requestDidTimeout(Request<String, String> request) {
        if (aListener != null) {
            // Timeouts go to requestFailed, not requestDidTimeOut, so the listener sees them as
            // plain failures.
            aListener.requestFailed(request.getCodeResponse(), request.getContent());
        }

    }
}
