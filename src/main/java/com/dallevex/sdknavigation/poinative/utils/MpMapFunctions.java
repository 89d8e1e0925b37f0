/*
 * Static helpers: one reads the name of the top entry on an activity's support fragment back
 * stack, the other feeds texts to a TextToSpeech engine. speak first checks the installed engines
 * and may show a toast. It then sets the device locale and reads either every text in order or a
 * single one by index.
 */
package com.dallevex.sdknavigation.poinative.utils;

import android.app.Activity;
import android.media.AudioManager;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.dallevex.sdknavigation.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class MpMapFunctions {
    /**
     * Returns the most recent back stack entry's name, or an empty string when the stack is empty
     * (count 0 gives index -1). An entry added without a name gives null.
     */
    public static String getNameFragmentOnBack(AppCompatActivity activity) {
        FragmentManager fm = activity.getSupportFragmentManager();
        int count = fm.getBackStackEntryCount();
        int lastIdx = count - 1;
        //return last element of backstak
        if (lastIdx == -1) {
            return "";
        } else {
            FragmentManager.BackStackEntry lastFragment = fm.getBackStackEntryAt(lastIdx);
            return lastFragment.getName();
        }
    }

    /**
     * Does nothing when isToRead is false; with a null or empty list the engine check still runs
     * but nothing is spoken.
     */
    public static void speak(ArrayList<String> textsToread, TextToSpeech voice, Activity activity, boolean isToRead, int index) {
        if (isToRead) {
            if (voice.getEngines().size() == 0) {

                if (voice.getDefaultEngine().equals("com.google.android.tts"))
                {

                } else {
                    Toast.makeText(activity, activity.getString(R.string.google_voice_active_engine_text) + "", Toast.LENGTH_LONG).show();
                }
            } else {
                Log.d("EngineInfo", "---->" + voice.getEngines().size());
            }
            if (isToRead)
                if ((textsToread != null) && (textsToread.size() > 0)) {
                    // Every utterance gets the same parameters: music stream, volume 1 and the
                    // fixed utterance id ttsId.
                    HashMap<String, String> params = new HashMap<String, String>();
                    params.put(TextToSpeech.Engine.KEY_PARAM_STREAM, String.valueOf(AudioManager.STREAM_MUSIC));
                    params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "ttsId");
                    params.put(TextToSpeech.Engine.KEY_PARAM_VOLUME, "1");
                    voice.setLanguage(Locale.getDefault());
                    // The first text flushes what was being read; the next ones queue after it.
                    if (index == -1) {
                        for (int i = 0; i < textsToread.size(); i++) {
                            voice.speak(textsToread.get(i), i == 0 ? TextToSpeech.QUEUE_FLUSH : TextToSpeech.QUEUE_ADD, params);
                        }
                    } else {
                        // Reads only that one text and drops anything queued. The index must be -1
                        // or within 0 to size-1, or get throws IndexOutOfBoundsException.
                        voice.speak(textsToread.get(index), TextToSpeech.QUEUE_FLUSH, params);
                    }
                }
        }

    }
}
