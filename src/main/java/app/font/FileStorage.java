/*
 * Keeps app state as JSON files in the app's private files directory using Gson: a list of server
 * cookie headers, a "main" search filter, a "temp" filter being edited, and a user profile. Each
 * update is a read-modify-write cycle: a getter parses the whole file and returns null when it is
 * missing or unreadable, the caller changes the object, and a writer overwrites the file. The temp
 * filter collects facet edits and is later merged into the main filter by
 * copyTempFileToMainFilterFile, which then deletes the temp file. Static helpers resolve file
 * paths, create directories and locate voice recordings in a voices subfolder.
 */
package app.font;

import app.catalog.FacetFilter;
import app.catalog.FacetValue;
import app.catalog.ProductSearch;
import app.data.SearchFilter;
import app.model.Facet;
import app.model.FilterOption;
import app.model.SearchFilters;
import app.model.SortOption;
import app.model2.UserProfile;
import com.koushikdutta.ion.HeadersResponse;

import android.content.Context;

import com.lorralix.modiseh.entitiy.HeaderServer;
import com.lorralix.modiseh.entitiy.ServerHeaders;

import com.google.gson.stream.JsonReader;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

public class FileStorage {

    /**
     * Every instance method uses this to resolve file paths; the static helpers take their own
     * context instead.
     */
    public Context appContext;

    public FileStorage(Context appContext) {
        this.appContext = appContext;
    }

    /**
     * Reads the set-cookie header and stores it as a header entry. Text before the first "="
     * becomes both key and type, and the value is everything after it minus the final character,
     * so "sid=abc;" stores key "sid" and value "abc". Nothing is stored when the header is absent
     * or empty.
     */
    public void updateHeader(HeadersResponse response) {
        String allHeader = response.getHeaders().get("set-cookie");
        if (allHeader != null && allHeader.length() > 0) {

            // Split the cookie into its name and its value
            String Type = allHeader.substring(0, allHeader.indexOf("="));
            String Value = allHeader.substring(allHeader.indexOf("=") + 1, allHeader.length() - 1);
            HeaderServer headerServer = new HeaderServer();
            headerServer.setKey(Type);
            headerServer.setValue(Value);
            headerServer.setType(Type);
            addOrUpdateHeader(headerServer);
        }
    }

    /**
     * Upserts by key into the stored header list: a header with a matching key has only its value
     * replaced and keeps its type, otherwise the new header is appended. The whole list is then
     * written back. With no file yet, a fresh ServerHeaders starts the list.
     */
    public final void addOrUpdateHeader(HeaderServer headerServer) {

        ServerHeaders serverHeaders = getServerHeadersObject();
        if (serverHeaders == null) {
            serverHeaders = new ServerHeaders();
        }
        boolean isexist = false;

        if (serverHeaders.getHeaderServerList().size() == 0) {
            serverHeaders.getHeaderServerList().add(headerServer);
        } else {
            // The loop keeps scanning after a match, so every entry with the same key gets the new
            // value.
            for (HeaderServer header : serverHeaders.getHeaderServerList()) {
                if (header.getKey().equals(headerServer.getKey())) {
                    int i = serverHeaders.getHeaderServerList().indexOf(header);
                    serverHeaders.getHeaderServerList().get(i).setValue(headerServer.getValue());
                    isexist = true;

                }
            }

            if (!isexist) {
                serverHeaders.getHeaderServerList().add(headerServer);
            }

        }
        writeHeaderObject(serverHeaders);
    }

    /**
     * Reads the temp filter file, joins all lines and parses them with Gson into a SearchFilter. A
     * missing file, an empty file or a parse error yields null, so callers must handle null or
     * create a new SearchFilter.
     */
    public SearchFilter getTempFilterObject() {

        SearchFilter tempFilter = null;
        BufferedReader in = null;

        try {
            in = new BufferedReader(new InputStreamReader(new FileInputStream(getTempFilterFile(appContext))));
            String line = "";
            // Joining lines without separators is harmless for JSON, where line breaks are only
            // whitespace between tokens.
            StringBuilder strBuilder = new StringBuilder();
            while ((line = in.readLine()) != null) { // Read line by line
                strBuilder.append(line); // Append the read line to string builder
            }
            line = strBuilder.toString().trim();
            JsonReader reader = new JsonReader(new StringReader(line));
            reader.setLenient(true);
            Gson jsonConver = new Gson();
            tempFilter = jsonConver.fromJson(strBuilder.toString(), SearchFilter.class);


        } catch (EOFException e) {
            tempFilter = null;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
            tempFilter = null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }

        return tempFilter;
    }

    /**
     * Uses the same read pattern for the cookie header file. Any failure, including a missing file
     * on first run, is printed and returns null.
     */
    public ServerHeaders getServerHeadersObject() {

        ServerHeaders tempFilter = null;
        BufferedReader in = null;

        try {
            in = new BufferedReader(new InputStreamReader(
                    new FileInputStream(getHeaderObjectFile(appContext))));
            String line = "";
            StringBuilder strBuilder = new StringBuilder();
            while ((line = in.readLine()) != null) { // Read line by line
                strBuilder.append(line); // Append the read line to string builder
            }
            line = strBuilder.toString().trim();
            JsonReader reader = new JsonReader(new StringReader(line));
            reader.setLenient(true);
            Gson jsonConver = new Gson();
            tempFilter = jsonConver.fromJson(strBuilder.toString(), ServerHeaders.class);


        } catch (Exception e) {
            e.printStackTrace();
            tempFilter = null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }

        return tempFilter;

    }

    /**
     * Records one facet selection in the temp filter. A facet with the same name gets its values
     * replaced, and an empty list clears it but keeps the entry; a new name is appended. Example:
     * temp holds color=[red]; passing color=[blue] leaves color=[blue], and passing size=[M] adds
     * a second facet. The result is written back at once.
     */
    public void addOrUpdateTempFilterFile(Facet option) {
        SearchFilter filterOptions = getTempFilterObject();
        if (filterOptions == null) {
            filterOptions = new SearchFilter();
        }
        boolean isexist = false;

        if (filterOptions.getQueries().size() == 0) {
            List<Facet> sortFilters = new ArrayList<>();
            sortFilters.add(option);
            filterOptions.setQueries(sortFilters);
        } else if (filterOptions.getQueries().size() > 0) {
            for (Facet facet : filterOptions.getQueries()) {
                if (facet.getName().equals(option.getName())) {
                    int i = filterOptions.getQueries().indexOf(facet);
                    // An empty incoming list is stored as a fresh list rather than as the caller's
                    // list.
                    if (option.getValues().size() == 0) {
                        filterOptions.getQueries().get(i).setValues(new ArrayList<String>());
                    } else
                        filterOptions.getQueries().get(i).setValues(option.getValues());
                    isexist = true;

                }
            }

            if (!isexist) {
                filterOptions.getQueries().add(option);
            }

        }
        writeTempFilterObject(filterOptions);
    }

    /**
     * Sets the sort option on the stored main filter and rewrites the file. The main file must
     * already hold a filter, because a null read is not replaced here.
     */
    public void addSortOptionToMainObject(SortOption option) {
        SearchFilter filterOptions = getMainFilterObject();

        filterOptions.setSortOption(option);
        writeFilterObject(filterOptions);
    }

    /**
     * Serializes with Gson and overwrites the whole temp file. Write errors are printed and
     * otherwise ignored, so the caller cannot tell whether the save happened.
     */
    public void writeTempFilterObject(SearchFilter tempFilter) {
        Gson jsoncon = new Gson();
        String jsonData = jsoncon.toJson(tempFilter);
        OutputStreamWriter writer;
        try {
            writer = new OutputStreamWriter(new FileOutputStream(getTempFilterFile(appContext)));
            //write the JSON to disk
            writer.write(jsonData);
            writer.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Overwrites the header file with the full list and handles errors the same way as the filter
     * writers.
     */
    public void writeHeaderObject(ServerHeaders tempFilter) {

        Gson jsoncon = new Gson();
        String jsonData = jsoncon.toJson(tempFilter);
        OutputStreamWriter writer;
        try {
            writer = new OutputStreamWriter(new FileOutputStream(getHeaderObjectFile(appContext)));
            //write the JSON to disk
            writer.write(jsonData);
            writer.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports registration from stored cookies. Returns true once any stored header's type
     * contains ".ASPXAUTH_SS_s", and false when none does or no header file exists.
     */
    public boolean isUserRegisterd() {
        boolean isRegisterd = false;
        ServerHeaders serverHeaders = getServerHeadersObject();
        if (serverHeaders != null && serverHeaders.getHeaderServerList().size() > 0) {
            for (HeaderServer headerServer : serverHeaders.getHeaderServerList()) {
                if (headerServer.getType().contains(".ASPXAUTH_SS_s")) {
                    isRegisterd = true;
                    break;
                }
            }
        }
        return isRegisterd;
    }

    /**
     * Reads the main filter file the same way as the temp one and returns null when it is missing
     * or cannot be parsed.
     */
    public SearchFilter getMainFilterObject() {

        SearchFilter mainFilter = null;
        BufferedReader in = null;

        try {
            in = new BufferedReader(new InputStreamReader(
                    new FileInputStream(getMainFilterFile(appContext))));
            String line = "";
            StringBuilder strBuilder = new StringBuilder();
            while ((line = in.readLine()) != null) { // Read line by line
                strBuilder.append(line); // Append the read line to string builder
            }
            line = strBuilder.toString().trim();
            JsonReader reader = new JsonReader(new StringReader(line));
            reader.setLenient(true);
            Gson jsonConver = new Gson();
            mainFilter = jsonConver.fromJson(strBuilder.toString(), SearchFilter.class);


        } catch (Exception e) {
            e.printStackTrace();

            mainFilter = null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }

        return mainFilter;
    }

    /**
     * Deleting the file makes the next getTempFilterObject return null, whereas
     * resetFilterObjectTempFile leaves an empty SearchFilter in place.
     */
    public void deletFilterObjectTempFile() {
        File file = getTempFilterFile(appContext);
        file.delete();
    }


    public void resetFilterObjectTempFile() {
        writeTempFilterObject(new SearchFilter());
    }

    /**
     * After deletion, getMainFilterObject returns null until a filter is written again.
     */
    public void deleteFilterObjectMainFile() {
        File file = getMainFilterFile(appContext);
        file.delete();
    }

    public void resetFilterObjectMainFile() {
        writeFilterObject(new SearchFilter());
    }

    /**
     * Copies the main filter's price range and all its facets into the temp filter. Facets are
     * appended without checking names, so a facet already in temp ends up listed twice. Both files
     * must already hold a filter, because neither read result is checked for null.
     */
    public void copyMainToTempFilterFile() {
        SearchFilter tempFilterObject = getTempFilterObject();
        SearchFilter mainFilterObject = getMainFilterObject();

        tempFilterObject.setMaxprice(mainFilterObject.getMaxprice());
        tempFilterObject.setMinprice(mainFilterObject.getMinprice());

        if (mainFilterObject.getQueries() != null && mainFilterObject.getQueries().size() > 0) {
            for (Facet sourceFacet : mainFilterObject.getQueries()) {
                tempFilterObject.getQueries().add(sourceFacet);
            }
        }
        writeTempFilterObject(tempFilterObject);
    }

    /**
     * Commits the temp filter into main and takes the price range from temp. For each temp facet,
     * a same-named main facet with values gets a copy of temp's values, one with no values is left
     * unchanged, and an unknown name is appended. Example: main color=[red], size=[] with temp
     * color=[blue], size=[M], brand=[x] gives color=[blue], size=[], brand=[x].
     */
    public void copyTempFileToMainFilterFile() {
        SearchFilter tempFilterObject = getTempFilterObject();
        SearchFilter mainFilterObject = getMainFilterObject();

        mainFilterObject.setMaxprice(tempFilterObject.getMaxprice());
        mainFilterObject.setMinprice(tempFilterObject.getMinprice());

        if (tempFilterObject.getQueries() != null && tempFilterObject.getQueries().size() > 0) {
            for (Facet sourceFacet : tempFilterObject.getQueries()) {
                // copy while already exists
                boolean isexist = false;
                for (Facet mainFacet : mainFilterObject.getQueries()) {
                    if (mainFacet.getName().equals(sourceFacet.getName())) {
                        isexist = true;
                        if (mainFacet.getValues() != null && mainFacet.getValues().size() > 0) {
                            List<String> mergedValues = new ArrayList<>(sourceFacet.getValues());
                            int index = mainFilterObject.getQueries().indexOf(mainFacet);
                            mainFilterObject.getQueries().get(index).setValues(mergedValues);
                        }

                    }
                }
                // copy while we dont already have it
                if (!isexist) {
                    mainFilterObject.getQueries().add(sourceFacet);
                }
            }
        }
        writeFilterObject(mainFilterObject);
        // Deleting temp afterwards means the next edit session starts from a null temp filter.
        deletFilterObjectTempFile();
    }

    /**
     * Builds a combined view without writing anything: temp facets are merged into main in memory.
     * For a shared name, temp's values are appended to main's, so a value can appear twice.
     * Example: main color=[red] with temp color=[red, blue] returns color=[red, red, blue].
     * Returns null when the main file is missing; the temp filter must exist.
     */
    public SearchFilter getAppendedFilterObject() {
        SearchFilter tempFilterObject = getTempFilterObject();
        SearchFilter mainFilterObject = getMainFilterObject();

        if (tempFilterObject.getQueries() != null && tempFilterObject.getQueries().size() > 0) {
            for (Facet sourceFacet : tempFilterObject.getQueries()) {
                // copy while already exists
                boolean isexist = false;
                List<Facet> mainFacets = null;
                if (mainFilterObject != null)
                    mainFacets = mainFilterObject.getQueries();

                if (mainFacets != null) {
                    for (Facet mainFacet : mainFacets) {
                        if (mainFacet.getName().equals(sourceFacet.getName())) {
                            isexist = true;
                            if (mainFacet.getValues() != null) {
                                List<String> mergedValues = new ArrayList<>(sourceFacet.getValues());
                                int index = mainFacets.indexOf(mainFacet);
                                mainFilterObject.getQueries().get(index).getValues().addAll(mergedValues);
                            }
                        }
                    }
                }

                // copy while we dont already have it
                if (!isexist && mainFilterObject != null) {
                    mainFilterObject.getQueries().add(sourceFacet);
                }
            }
        }
        return mainFilterObject;
    }

    /**
     * Rebuilds the main filter from a product search result. It collects the selected price range,
     * the matching sort option and every facet with at least one selected item, then writes them.
     * A sort option matches when both its field and its ascending flag equal the search's; matched
     * options in the caller's list are also marked selected.
     */
    public void updateFilterMainObject(ProductSearch ProductSearch, List<SortOption> sortOptions) {
        SearchFilter filterMainObject = new SearchFilter();
        // Writing an empty filter first clears the old main contents before the new filter is
        // written at the end.
        writeFilterObject(new SearchFilter());
        FacetFilter facetFilter = ProductSearch.getProductList().getFacets();
        filterMainObject.setMinprice(ProductSearch.getSelectedMinPrice());
        filterMainObject.setMaxprice(ProductSearch.getSelectedMaxPrice());
        for (SortOption option : sortOptions) {
            // Boolean.valueOf wraps the primitive flag so equals can compare it with the option's
            // value; a null option flag never matches.
            if (ProductSearch.getSortOption().getField().equals(option.getField()) && Boolean.valueOf(ProductSearch.getSortOption().isAscending()).equals(option.getAscending())) {
                option.setIsSelected(true);
                filterMainObject.setSortOption(option);

            }
        }

        if (facetFilter != null && facetFilter.getFacets() != null && facetFilter.getFacets().size() > 0) {
            for (FacetValue value : facetFilter.getFacets()) {
                Facet facet = new Facet();
                facet.setName(value.getName());
                List<String> values = new ArrayList<>();
                for (FilterOption option : value.getItems()) {
                    if (option.getSelected()) {
                        values.add(option.getValue());
                    }
                }
                facet.setValues(values);
                // Facets with no selected items are left out, so the saved filter lists only
                // active constraints.
                if (values.size() > 0) {
                    filterMainObject.getQueries().add(facet);
                    int i = filterMainObject.getQueries().indexOf(facet);
                    filterMainObject.getQueries().get(i).setValues(values);
                }
            }
        }

        writeFilterObject(filterMainObject);
    }

    /**
     * Does the same rebuild as the ProductSearch overload, but reads facets from the search page
     * model of a SearchFilters result.
     */
    public void updateFilterMainObject(SearchFilters searchFilters, List<SortOption> sortOptions) {
        SearchFilter filterMainObject = new SearchFilter();
        writeFilterObject(new SearchFilter());

        FacetFilter facetFilter = searchFilters.getSearchPageModel().getFacets();
        filterMainObject.setMinprice(searchFilters.getSelectedMinPrice());
        filterMainObject.setMaxprice(searchFilters.getSelectedMaxPrice());

        for (SortOption option : sortOptions) {
            if (searchFilters.getSortOption().getField().equals(option.getField()) && Boolean.valueOf(searchFilters.getSortOption().isAscending()).equals(option.getAscending())) {
                option.setIsSelected(true);
                filterMainObject.setSortOption(option);

            }
        }

        if (facetFilter != null && facetFilter.getFacets() != null && facetFilter.getFacets().size() > 0) {
            for (FacetValue value : facetFilter.getFacets()) {
                Facet facet = new Facet();
                facet.setName(value.getName());
                List<String> values = new ArrayList<>();
                for (FilterOption option : value.getItems()) {
                    if (option.getSelected()) {
                        values.add(option.getValue());
                    }
                }
                facet.setValues(values);
                if (values.size() > 0) {
                    filterMainObject.getQueries().add(facet);
                    int i = filterMainObject.getQueries().indexOf(facet);
                    filterMainObject.getQueries().get(i).setValues(values);
                }
            }
        }

        writeFilterObject(filterMainObject);
    }

    /**
     * Overwrites the main filter file with the Gson form of the given filter; exceptions are
     * printed and swallowed.
     */
    public void writeFilterObject(SearchFilter tempFilter) {
        Gson jsoncon = new Gson();
        String jsonData = jsoncon.toJson(tempFilter);
        OutputStreamWriter writer;
        try {
            writer = new OutputStreamWriter(new FileOutputStream(getMainFilterFile(appContext)));
            //write the JSON to disk
            writer.write(jsonData);
            writer.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the app's internal files directory, creating it if needed, or null when creation
     * fails.
     */
    public static File getAppDirectory(Context context) {
        File appDirectory = new File(context.getFilesDir().getAbsolutePath());
        boolean success = true;
        if (!appDirectory.exists()) {
            success = appDirectory.mkdirs();
        }
        if (!success) {
            return null;
        } else {
            return appDirectory;
        }
    }

    /**
     * Works like getAppDirectory for a voices subfolder, which it creates on first use.
     */
    public static File getVoiceDirectory(Context context) {
        File appDirectory = new File(context.getFilesDir().getAbsolutePath() + "/voices");
        boolean success = true;
        if (!appDirectory.exists()) {
            success = appDirectory.mkdirs();
        }
        if (!success) {
            return null;
        } else {
            return appDirectory;
        }
    }

    /**
     * Builds the path name + ".mp3" inside the voices folder without creating the file; "rec1"
     * maps to voices/rec1.mp3.
     */
    public static File getAudioFile(Context context, String name) {

        File appDirectory = getVoiceDirectory(context);
        return new File(appDirectory.getAbsolutePath(), name + ".mp3");
    }

    /**
     * Lists every entry in the voices folder in the order listFiles returns, which is not sorted.
     */
    public static List<File> getAllVoiceFiles(Context context) {

        File appDirectory = getVoiceDirectory(context);
        String path = appDirectory.getAbsolutePath();
        File directory = new File(path);
        File[] files = directory.listFiles();
        List<File> allFiles = new ArrayList<>();
        for (int j = 0; j < files.length; j++) {
            allFiles.add(files[j]);
        }
        return allFiles;
    }

    /**
     * Java resolves the child name against the parent even with its leading slash, so the file
     * still lands inside the app directory.
     */
    public static File getMainFilterFile(Context context) {
        File appDirectory = getAppDirectory(context);
        return new File(appDirectory.getAbsolutePath(), "/FilterMainObject.json");
    }

    public static File getTempFilterFile(Context context) {
        File appDirectory = getAppDirectory(context);
        return new File(appDirectory.getAbsolutePath(), "/FilterTempObject.json");
    }

    public static File getHeaderObjectFile(Context context) {
        File appDirectory = getAppDirectory(context);
        return new File(appDirectory.getAbsolutePath(), "/headerObject.json");
    }

    public static File getUserProfileFile(Context context) {
        File appDirectory = getAppDirectory(context);
        return new File(appDirectory.getAbsolutePath(), "/UserProfile.json");
    }

    /**
     * Unlike the instance readers, this one parses through a lenient JsonReader, and
     * try-with-resources closes the file. Returns null when the file is missing, empty or cannot
     * be parsed.
     */
    public static UserProfile getUserProfileObject(Context context) {
        try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(new FileInputStream(getUserProfileFile(context))))) {

            StringBuilder stringBuilder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line);
            }
            String jsonString = stringBuilder.toString().trim();
            Gson jsonConverter = new Gson();
            JsonReader jsonReader = new JsonReader(new StringReader(jsonString));
            jsonReader.setLenient(true);
            UserProfile userProfile= jsonConverter.fromJson(jsonReader, UserProfile.class);
            return userProfile;
        } catch (EOFException e) {
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Overwrites the profile file with its Gson form; a failed write is only printed.
     */
    public static void writeUserProfileObject(Context context, UserProfile profile) {
        Gson converter = new Gson();
        String jsonData = converter.toJson(profile);
        try {
            OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(getUserProfileFile(context)));
            writer.write(jsonData);
            writer.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
