/*
 * Shows the entity's agenda page in a WebView. Creating the view starts one server request through
 * AgendaPresenter, and this fragment receives the answer as the AgendaListener. On success the
 * returned address is loaded; on failure the empty text appears, but only if nothing was ever
 * loaded. Both callbacks run their view work on the UI thread and return early once the activity
 * or the view is gone. shownUrl links the callbacks by recording what the WebView currently shows.
 */
package com.dallevex.MPMhikesPresentation.agenda;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dallevex.MPMhikesPresentation.R;
import com.dallevex.MPMhikesPresentation.network.BackendHosts;
import com.dallevex.MPMhikesPresentation.requests.agenda.AgendaListener;
import com.dallevex.MPMhikesPresentation.requests.agenda.AgendaPresenter;

/**
 * The entity's agenda: the events page whose address the server's "agenda" request gives (the
 * last one known is kept in Realm and shown first).
 */
public class MpAgendaFragment extends Fragment implements AgendaListener {

    private WebView webView;
    private View progress;
    private TextView emptyText;
    /**
     * Address last loaded, kept as received and before rewriting; null until the first success and
     * again after onDestroyView, so a failure shows the empty text only when nothing is on screen.
     */
    private String shownUrl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mp_agenda, container, false);
        webView = view.findViewById(R.id.mp_agenda_web_view);
        progress = view.findViewById(R.id.mp_agenda_progress);
        emptyText = view.findViewById(R.id.mp_agenda_empty);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient makes links in the page load inside this WebView instead of being
        // handed to another app.
        webView.setWebViewClient(new WebViewClient());
        view.findViewById(R.id.icon_back_agenda).setOnClickListener(v -> {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        });
        // BackendHosts is initialised before the request is sent, as the success callback later
        // passes the address through BackendHosts.rewrite.
        BackendHosts.init(getContext());
        new AgendaPresenter(this).sendGetAgendaFromServer();
        return view;
    }

    @Override
    public void agendaRequestSucceeded(String urlAgenda) {
        if (getActivity() == null) {
            return;
        }
        // View work is posted to the UI thread, and the null check on webView inside catches a
        // view destroyed between the callback and the post running.
        getActivity().runOnUiThread(() -> {
            // Null or empty addresses are ignored, and so is the one already shown, so a second
            // delivery of the same address doesn't reload the page.
            if (webView == null || urlAgenda == null || urlAgenda.isEmpty() || urlAgenda.equals(shownUrl)) {
                return;
            }
            shownUrl = urlAgenda;
            progress.setVisibility(View.GONE);
            emptyText.setVisibility(View.GONE);
            webView.loadUrl(BackendHosts.rewrite(urlAgenda));
        });
    }

    @Override
    public void agendaRequestFailed(int codeResponse) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            if (webView == null) {
                return;
            }
            progress.setVisibility(View.GONE);
            // The empty text appears only while nothing has been loaded; a page already shown
            // stays in place.
            if (shownUrl == null) {
                emptyText.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Clearing webView makes callbacks still pending return early; clearing shownUrl lets a
        // recreated view load the same address again.
        webView = null;
        shownUrl = null;
        super.onDestroyView();
    }
}
