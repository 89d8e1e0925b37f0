/*
 * Downloads every GPX point of one gaming POI page by page, then hands the full list to the
 * listener in one response. Each reply's flag tells whether more pages follow. While it is true,
 * the manager requests the next page at the answered index plus 5000 for the same POI and appends
 * the page's points to gpxList. When a reply's flag is false, that page's points are appended and
 * everything collected is delivered in a new response. The list is then cleared for reuse. A
 * failure or timeout on any page is reported to the listener, and the points already gathered stay
 * in gpxList.
 */
package com.dallevex.MPMhikesPresentation.requests.getGpxPoiGaming.manager;

import android.util.Log;

import com.dallevex.MPMhikesPresentation.base.RequestInteraction;
import com.dallevex.MPMhikesPresentation.dataStorage.models.gpx.GpxPoint;
import com.dallevex.MPMhikesPresentation.mootwinTools.MpFenreroFacade;
import com.dallevex.MPMhikesPresentation.requests.getGpxPoiGaming.model.GpxPoiGamingRequestContent;
import com.dallevex.MPMhikesPresentation.requests.getGpxPoiGaming.model.GpxPoiGamingResponseContent;
import com.fenrero.android.network.request.Request;
import com.fenrero.android.network.request.RequestError;
import com.fenrero.android.network.request.RequestImpl;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GetAllGpxPoiGamingManager implements Request.Callback<GpxPoiGamingRequestContent,GpxPoiGamingResponseContent> {



    private String TAG = GetAllGpxPoiGamingManager.class.getName();
    private GetAllGpxPoiGamingListener aListener;
    /**
     * Offset of the last next page asked for: the answered page's offset plus 5000.
     */
    private int index = 0;
    /**
     * Collects points across pages; shared by every request made through this instance, so the
     * download uses one instance per gaming POI.
     */
    List<GpxPoint> gpxList = new ArrayList<>();
    private final static DateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");



    /**
     * Serves both the first page and, from requestDidSucceed, every later page. Because this
     * instance is the callback each time, all pages feed the same gpxList.
     */
    public void sendGetAllGpxPoiGamingManagerRequest(GpxPoiGamingRequestContent request) {
        Log.i(TAG, "sendGetAllGpxPoiGamingManagerRequest: ");

        RequestImpl<GpxPoiGamingRequestContent, GpxPoiGamingResponseContent> requestImpl = new RequestImpl<GpxPoiGamingRequestContent, GpxPoiGamingResponseContent>("getGpxPoiGaming",request);
        // Sends without checking the connection state.
        MpFenreroFacade.getClientChannel().sendRequest(requestImpl, this, 60000L);
        Date date = new Date();
        Log.i("TimeHike", " sendGetAllGpxPoiGamingManagerRequest   ====>" + sdf.format(date));
    }




    public interface GetAllGpxPoiGamingListener extends RequestInteraction{

        void getAllGpxPoiGamingSucceeded(GpxPoiGamingResponseContent responseContent);

    }

    public void setAllGpxPoiGamingListener(GetAllGpxPoiGamingListener listener) {
        aListener = listener;
    }

    public void removeListener() {
        aListener = null;
    }


    @Override
    public void requestDidSucceed(Request<GpxPoiGamingRequestContent, GpxPoiGamingResponseContent> request) {
        // If no listener is set, a code-100 page is neither stored nor followed up, so the
        // download stops at that page.
        if (request.getCodeResponse() == 100 && aListener != null && request.getResponseContent() != null) {



                // Built for every successful page, but filled and delivered only once the last
                // page arrives.
                GpxPoiGamingResponseContent response = new GpxPoiGamingResponseContent();


                if (request.getResponseContent().isFlag()){
                    // Pages advance in steps of 5000. For example, a reply to index 0 asks for
                    // 5000 next, and a reply to 5000 asks for 10000.
                    index = request.getContent().getIndex() + 5000;
                    GpxPoiGamingRequestContent requestContent = new GpxPoiGamingRequestContent(index,request.getContent().getPoiGamingId());
                    // The next page is requested before this page's points are appended to
                    // gpxList.
                    sendGetAllGpxPoiGamingManagerRequest(requestContent);
                    if (request.getResponseContent().getListGpxPointGaming() != null)
                    for (GpxPoint p : request.getResponseContent().getListGpxPointGaming()) {
                        // Combines idPoint with the point's position in this page's list. indexOf
                        // returns the first equal element, and positions restart at 0 on each
                        // page.
                        p.setId(p.getIdPoint() +request.getResponseContent().getListGpxPointGaming().indexOf(p));
                        gpxList.add(p);
                    }
                    Log.i(TAG, " requestDidSucceed index: " + "\n " +
                            index + "  \n" +
                            " r\u00e9f poi: " + request.getContent().getPoiGamingId());
                }else {

                    // Last page: its points, if any, are added, then every page's points are
                    // delivered.
                    if (request.getResponseContent().getListGpxPointGaming() != null){
                        //---------create a unic identifier for one point-----------------------------------------
                        for (GpxPoint p : request.getResponseContent().getListGpxPointGaming()) {
                            p.setId(p.getIdPoint() +request.getResponseContent().getListGpxPointGaming().indexOf(p));
                            gpxList.add(p);
                        }
                    }

                    Log.i(TAG, " gpxList size: " + "\n " +
                            gpxList.size() + "  \n" +
                            " r\u00e9f parcours: " + request.getContent().getPoiGamingId());
                    response.setListGpxPointGaming(gpxList);
                    // Takes the POI id from the last reply's content rather than from the request.
                    response.setPoiGamingId(request.getResponseContent().getPoiGamingId());
                    aListener.getAllGpxPoiGamingSucceeded(response);
                    // Empties the same list object that the delivered response holds. The copy the
                    // setter added to the response's realm list is not cleared.
                    gpxList.clear();



                }




        } else {
            // Non-100 codes and code-100 replies without content both arrive here. Even then, a
            // listener is required before anything is reported.
            if (aListener != null)
                aListener.requestFailed(request.getCodeResponse(), request.getType());
        }
    }

    @Override
    public void requestDidFailWithError(Request<GpxPoiGamingRequestContent, GpxPoiGamingResponseContent> request, RequestError error) {
        // The RequestError is dropped, and the listener receives only the code and type.
        if (aListener != null)
            aListener.requestFailed(request.getCodeResponse(), request.getType());
    }

    @Override
    public void requestDidTimeout(Request<GpxPoiGamingRequestContent, GpxPoiGamingResponseContent> request) {
        if (aListener != null)
            aListener.requestDidTimeOut(request.getType());
    }
}
