/*
 * Wraps Android text-to-speech. init creates the engine, and the engine's asynchronous onInit
 * callback picks a voice language and marks the manager ready. The two queue methods speak only
 * once that flag is set. Calls made before the callback runs, or after it leaves the flag unset,
 * are dropped with a log line.
 */
package com.dallevex.sdknavigation.navigation.manager;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.util.Log;

import java.util.Locale;

public class MpTTSManager {
    private TextToSpeech mTts = null;
    private boolean isLoaded=false;

    /**
     * Must run before shutDown, which otherwise dereferences a null engine.
     */
    public void init(Context c){
        try {
            mTts=new TextToSpeech(c,onInitListener);
            mTts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                @Override
                public void onStart(String utteranceId) {

                }

                @Override
                public void onDone(String utteranceId) {

                }

                @Override
                public void onError(String utteranceId) {

                }
            });
        }catch(Exception e){
            Log.e("Exception"," "+e.toString());
        }
    }

    public void shutDown(){
        mTts.shutdown();
    }

    /**
     * QUEUE_ADD adds the text after anything already playing or queued.
     */
    public void addQueue(String text){
        if(isLoaded)
            mTts.speak(text, TextToSpeech.QUEUE_ADD, null);
        else
            Log.e("error", "TTS Not Initialized");
    }

    /**
     * QUEUE_FLUSH drops current and pending speech before speaking the text.
     */
    public void initQueue(String text){

        if(isLoaded)
            mTts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
        else
            Log.e("error", "TTS Not Initialized");
    }

    private TextToSpeech.OnInitListener onInitListener=new TextToSpeech.OnInitListener() {
        @Override
        public void onInit(int status) {

            if (status == TextToSpeech.SUCCESS) {

                // English is requested first, so the engine has a language set even when the
                // device language matches none of the branches below. In that case isLoaded stays
                // false and nothing is spoken.
                int result = mTts.setLanguage(Locale.ENGLISH);



                // Only the language part of the default locale is compared, so for example de-AT
                // takes the German branch.
                if (Locale.getDefault().getLanguage().equals("fr")) {

                    result=mTts.setLanguage(Locale.FRENCH);
                    isLoaded=true;
                } else if (Locale.getDefault().getLanguage().equals("en")) {

                    result=mTts.setLanguage(Locale.ENGLISH);
                    isLoaded=true;
                } else if (Locale.getDefault().getLanguage().equals("de")) {

                    result=mTts.setLanguage(Locale.GERMANY);
                    isLoaded=true;
                } else if (Locale.getDefault().getLanguage().equals("it")) {

                    result=mTts.setLanguage(Locale.ITALIAN);
                    isLoaded=true;
                } else if (Locale.getDefault().getLanguage().equals("zh")) {

                    result=mTts.setLanguage(Locale.CHINESE);
                    isLoaded=true;
                }

                // Checks the result of whichever setLanguage call ran last.
                if(result==TextToSpeech.LANG_MISSING_DATA
                        || result==TextToSpeech.LANG_NOT_SUPPORTED){
                    Log.e("error", "This Language is not supported");
                }
            }
            else if (status == TextToSpeech.ERROR) {
                Log.e("error", "Initialization Failed Error");
            }else
                Log.e("error", "Initialization Failed!");
        }
    };
}
