/*
 * Saves three app objects (a voice list, a search filter and an inbox of push messages) as Gson
 * JSON files in the app's internal files directory. It also has helpers that read assets and
 * colour the toolbar and status bar. Each object has a writer that overwrites its whole file and a
 * reader that loads, trims and leniently parses it, returning null when the file is missing, empty
 * or unparsable. The add methods chain the two: read the current object, start a new one on null,
 * append one item, then rewrite the file.
 */
package app.font;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import app.data.SearchFilter;
import app.data.VoiceItem;
import app.data.VoiceList;
import app.model.MessageContainer;
import push.PushMessage2;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.StringReader;

@SuppressWarnings("ALL")
public class AppFileStorage {

    /**
     * Used by every instance method to locate the storage files; assetExists and readJson take
     * their own Context argument instead.
     */
    public Context context;

    public AppFileStorage(@NonNull Context context){
        this.context = context;
    }

    /**
     * Each file getter puts a fixed name under getFilterObjectDirectory, so the result is
     * Inbox.json inside the files directory, with the leading slash taken as a separator. All
     * three need that directory call to return non-null.
     */
    public static File getInboxFile(Context context) {
        return new File(getFilterObjectDirectory(context).getAbsolutePath(), "/Inbox.json");
    }

    public static File getFilterJsonFile(Context context) {
        return new File(getFilterObjectDirectory(context).getAbsolutePath(), "/FilterObject.json");
    }

    public static File getVoiceListFile(Context context) {
        return new File(getFilterObjectDirectory(context).getAbsolutePath(), "/VoiceList.json");
    }

    //-> Returns the absolute path to the app specific directory on internal storage.
    public static File getFilterObjectDirectory(Context context) {
        File directory = new File(context.getFilesDir().getPath());
        boolean success = true;
        // mkdirs is tried only when the directory is missing, so an existing directory keeps
        // success true and null comes back only when creation fails.
        if (!directory.exists()) {
            success = directory.mkdirs();
        }
        if (success) {
            return directory;
        }

        return null;
    }

    public void writeVoiceListObject(VoiceList voiceList) {
        com.google.gson.Gson voiceListJsonResponse = new com.google.gson.Gson();
        // Default Gson output is compact, and FileOutputStream opens in overwrite mode, so the
        // file holds only the latest snapshot.
        String js = voiceListJsonResponse.toJson(voiceList);

        try {
            OutputStreamWriter out = new OutputStreamWriter(new FileOutputStream(getVoiceListFile(this.context)));
            out.write(js);
            out.close();
        }
        catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Read-modify-write. Since the reader gives null for a missing, empty or unparsable file, any
     * of those cases saves the item into a new VoiceList; for example, a corrupt file is replaced
     * by a list holding only this item.
     */
    public void addVoiceToVoiceListJson(VoiceItem voiceItem) {
        VoiceList voiceList = getVoiceListObject();
        if (voiceList == null)
            voiceList = new VoiceList();
        voiceList.getVoices().add(voiceItem);
        writeVoiceListObject(voiceList);
    }

    public VoiceList getVoiceListObject() {
        String convertedToJsonObject;
        try {
            // readLine drops line terminators; the writer's compact Gson output has none, so
            // joining the lines loses nothing it produced.
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(getVoiceListFile(this.context))));
            StringBuilder readerContent = new StringBuilder();
            String content;
            while ((content = bufferedReader.readLine()) != null) {
                readerContent.append(content);
            }
            convertedToJsonObject = readerContent.toString();

            com.google.gson.Gson jsonFilterResponse = new com.google.gson.Gson();

            // A lenient reader accepts relaxed syntax such as unquoted names or single-quoted
            // strings, and an empty file makes Gson return null rather than throw.
            com.google.gson.stream.JsonReader jsonReaderFilter = new com.google.gson.stream.JsonReader(new StringReader(convertedToJsonObject.trim()));
            jsonReaderFilter.setLenient(true);
            VoiceList voiceList = jsonFilterResponse.fromJson(jsonReaderFilter, VoiceList.class);
            return voiceList;
        } catch (EOFException ignored) {

        } catch (Exception e) {
            // A missing file arrives here as FileNotFoundException, so reading before the first
            // write prints a stack trace and returns null; only EOFException is dropped silently.
            e.printStackTrace();
        }
        return null;
    }

    public SearchFilter getFilterObject() {
        try {
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(getFilterJsonFile(this.context))));
            StringBuilder readerContent = new StringBuilder();
            String content;
            while ((content = bufferedReader.readLine()) != null) {
                readerContent.append(content);
            }
            String json  = readerContent.toString();

            com.google.gson.Gson jsonFilterResponse = new com.google.gson.Gson();

            com.google.gson.stream.JsonReader jsonReaderFilter = new com.google.gson.stream.JsonReader(new StringReader(json.trim()));
            jsonReaderFilter.setLenient(true);

            SearchFilter filterObject = jsonFilterResponse.fromJson(jsonReaderFilter, SearchFilter.class);

            return filterObject;
        } catch (EOFException ignored) {

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Passing null writes the literal null, which getFilterObject later reads back as a null
     * result.
     */
    public void writeFilterObject(SearchFilter filterObject) {
        com.google.gson.Gson filterJsonResponse = new com.google.gson.Gson();
        String js = filterJsonResponse.toJson(filterObject);

        try {
            OutputStreamWriter out = new OutputStreamWriter(new FileOutputStream(getFilterJsonFile(this.context)));
            out.write(js);
            out.close();
        }
        catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void writeInboxObject(MessageContainer inboxObject) {
        com.google.gson.Gson filterJsonResponse = new com.google.gson.Gson();
        String js = filterJsonResponse.toJson(inboxObject);

        try {
            OutputStreamWriter out = new OutputStreamWriter(new FileOutputStream(getInboxFile(this.context)));
            out.write(js);
            out.close();
        }
        catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same read-modify-write cycle as addVoiceToVoiceListJson, starting a fresh MessageContainer
     * when the stored inbox cannot be read.
     */
    public void addMessageToInbox(PushMessage2 message) {
        MessageContainer inbox = getInboxObject();
        if (inbox == null)
            inbox = new MessageContainer();
        inbox.getMessages().add(message);
        writeInboxObject(inbox);
    }

    public MessageContainer getInboxObject() {
        String content = "";
        try {
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(getInboxFile(this.context))));
            StringBuilder readerContent = new StringBuilder();
            String inputContent;
            while ((inputContent = bufferedReader.readLine()) != null) {
                readerContent.append(inputContent);
            }
            content = readerContent.toString();

            com.google.gson.Gson jsonFilterResponse = new com.google.gson.Gson();

            com.google.gson.stream.JsonReader jsonReaderFilter = new com.google.gson.stream.JsonReader(new StringReader(content.trim()));
            jsonReaderFilter.setLenient(true);
            MessageContainer messageContainer = jsonFilterResponse.fromJson(jsonReaderFilter, MessageContainer.class);
            return messageContainer;
        } catch (EOFException ignored) {

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Opens the asset and closes it at once, so the result is true only when open succeeds.
     * FileNotFoundException is a subclass of IOException and is caught first; both cases log a
     * warning and return false.
     */
    public  boolean assetExists(Context context, String filename) {
        boolean exist = false;
        try {
            final InputStream inputStream = context.getAssets().open(filename);
            inputStream.close();
            exist = true;
        } catch (final FileNotFoundException e) {
            Log.w("IOUtilities", "assetExists failed: " + e.toString());
        } catch (final IOException e) {
            Log.w("IOUtilities", "assetExists failed: " + e.toString());
        }
        return exist;
    }

    /* Reads an asset file line by line into a single string */
    public String readJson(Context context, String filename) {
        // If an IOException occurs, the buffer keeps the lines read before it, so the result may
        // be partial or an empty string.
        StringBuffer buffer = new StringBuffer();

        BufferedReader reader = null;
        try {
            reader = new BufferedReader(
                    new InputStreamReader(context.getAssets().open(filename)));

            // do reading, usually loop until end of file reading
            String mLine;
            while ((mLine = reader.readLine()) != null) {
                buffer.append(mLine);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return buffer.toString();
    }

    /**
     * Both ints go straight to setBackgroundColor and setStatusBarColor as packed ARGB colours
     * with no resource lookup, so callers must resolve resource IDs first.
     */
    public void setToolbarColor(Toolbar toolbar, int ColorBackgroundResourceId, int colorPrimaryDarkBackgroundResourceId, Activity activity) {
        toolbar.setBackgroundColor(ColorBackgroundResourceId);
        // setStatusBarColor exists only from API 21, and the colour shows only when the window
        // draws system bar backgrounds and the status bar is not translucent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();

            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // finally change the color
            window.setStatusBarColor(colorPrimaryDarkBackgroundResourceId);
        }
    }
}
