/*
 * Builds the topic list from a bundled raw JSON resource. It chooses the Russian file when
 * AndroidUtils reports a ru, uk, be or kk device language, and the English one otherwise. Each
 * array element becomes a Topic, and its blocks become Groups holding plain command strings. Any
 * JSON or I/O error is logged and ends parsing, but the topics built before the error are still
 * returned.
 */
package voiceapp.commandsforchatgpt.data;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import voiceapp.commandsforchatgpt.R;
import voiceapp.commandsforchatgpt.model.Group;
import voiceapp.commandsforchatgpt.model.Topic;
import voiceapp.commandsforchatgpt.utils.AndroidUtils;

public class JsonParser {

    private static String loadJsonFromRaw(Context context, int rawResourceId) throws IOException {
        InputStream inputStream = context.getResources().openRawResource(rawResourceId);

        // The buffer is sized from available() and filled by a single read, then decoded as UTF-8.
        byte[] buffer = new byte[inputStream.available()];
        inputStream.read(buffer);
        inputStream.close();

        return new String(buffer, "UTF-8");
    }

    public static List<Topic> parseTopicList(Context context) {
        // Init result list
        List<Topic> result = new ArrayList<>();
        // Parse
        try {
            // Load
            int jsonResourceId = AndroidUtils.isLocaleRuOrUkOrBeOrKk()
                    ? R.raw.chatgpt_ru
                    : R.raw.chatgpt_en;
            String json = loadJsonFromRaw(context, jsonResourceId);

            // Parse json
            JSONArray topicsArray = new JSONArray(json);
            // Expected shape: an array of objects with id, name, icon, updated, new and blocks;
            // each block has a tip and commands, and each command has a text field.
            for (int i = 0; i < topicsArray.length(); i++) {
                JSONObject topic = topicsArray.getJSONObject(i);

                // A missing key or a wrong type throws JSONException, which skips every remaining
                // topic, not just this one.
                String id = topic.getString("id");
                String name = topic.getString("name");
                String icon = topic.getString("icon");
                boolean isUpdated = topic.getBoolean("updated");
                // Both flags must be JSON booleans.
                boolean isNew = topic.getBoolean("new");

                JSONArray blocksArray = topic.getJSONArray("blocks");

                // Init groups list
                List<Group> groupList = new ArrayList<>();

                for (int j = 0; j < blocksArray.length(); j++) {
                    JSONObject group = blocksArray.getJSONObject(j);
                    String tip = group.getString("tip");
                    JSONArray commandsArray = group.getJSONArray("commands");

                    // Create commands list
                    List<String> commandsList = new ArrayList<>();
                    for (int k = 0; k < commandsArray.length(); k++) {
                        // Extract and init
                        JSONObject command = commandsArray.getJSONObject(k);
                        commandsList.add(command.getString("text"));
                    }

                    // Init
                    groupList.add(new Group(tip, commandsList));
                }

                // Create and add topic
                Topic parsedTopic = new Topic(id, name, icon, groupList, isUpdated, isNew);
                result.add(parsedTopic);
            }
            Log.d("Json Parser", result.size() + " topics were parsed");
        } catch (JSONException | IOException e) {
            Log.e("Json Parser", e.getMessage());
        }
        // Never null: after a failure the list is empty or holds only the topics completed before
        // the error.
        return result;
    }
}
