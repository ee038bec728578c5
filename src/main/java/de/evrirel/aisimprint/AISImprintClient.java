package de.evrirel.aisimprint;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AISImprintClient extends AsyncTask<Object, String, String> {

    private String TAG = "AISIMPRINT - ImprintClient";                               // Log tag of this class - useful for debugging.

    // Constants
    private final String overviewJsonUrl = System.getProperty("aisimprint.overview.url", "https://imprint.example/content/appcenter/global/imprint/DE/overview/_jcr_content/imprint.external.json");
    private final boolean debuggingEnabled = false;                                         // Enabling/disabling debugging here.

    // Variables
    private Context currentContext;                                                         // Current Context of the app.
    private String currentLanguage;                                                         // Currently selected language
    private String currentCountry;

    // Delegate declaration
    private AISAsyncHttpRequest delegate;

    /**
     *
     * Constructor #1
     * Sets the current language/country from the device's default locale.
     *
     * @param aContext Current execution context of the app.
     */
    public AISImprintClient(Context aContext) {
        setCurrentLanguage(Locale.getDefault().getLanguage());
        setCurrentCountry(Locale.getDefault().getCountry());
        currentContext = aContext;
    }

    /**
     *
     * Constructor #2
     *
     * @param aLanguage Language selected by the User.
     * @param aCountry Country selected by the User.
     * @param aContext Current execution context of the app.
     */
    public AISImprintClient(String aLanguage, String aCountry, Context aContext) {
        setCurrentLanguage(aLanguage);
        setCurrentCountry(aCountry);
        currentContext = aContext;
    }


    /**
     *
     * Checks the default imprint, updates the local imprint cache from the imprint service and
     * returns the imprint in the currently set language/country as a formatted HTML string.
     *
     * This method is executed asynchronously in the background, since it accesses the network.
     *
     * @param   params          Parameter inserted while calling (or executing) this method.
     *
     * @return  output          The current imprint-version in a specified language as a HTML string.
     *
     */
    @Override
    protected String doInBackground(Object... params)  {

        debugLog("Executed AISImprintClient with country: " + this.currentCountry + " and language: " + this.currentLanguage);

        // Return a warning when the default imprint is missing or invalid.
        if (!defaultImprintValid()) {
            debugLog("The default imprint ('En_en') is missing. Returning error message.");
            return getDefaultImprintMissingWarning();
        }

        // Updating the imprint cache (fetch latest imprint versions.)
        if (!fetchLatestImprints()) {
            debugLog("The imprint cache was not updated successfully.");
        }

        // Getting the stored imprint file from local file storage.
        return getStoredImprint();

    }

    /**
     *
     * This method will be called after the asynchronous task (doInBackground method) finishes running.
     *
     * @param stringHTMLContent         The string returned by the doInBackground method is passed on to this method.
     *                                  Contains the HTML code of the retrieved/formatted Imprint.
     *
     */
    @Override
    protected void onPostExecute(String stringHTMLContent) {

        super.onPostExecute(stringHTMLContent);

        this.delegate.processJson(stringHTMLContent);

    }

    /**
     *
     * Updates the locally stored data of the imprint service.
     *
     * @return  success                 True if successful, false otherwise.
     *
     */
    private boolean fetchLatestImprints() {

        // The root of the JSON resource at the overview JSON.
        JSONObject remoteJsonContent;
        JSONArray  remoteJsonEntries;

        // Downloads/Fetches the overview json.
        if ((remoteJsonContent = downloadJSON(overviewJsonUrl)) == null) {

            debugLog("Could not fetch the overview json file.");
            return false;

        } else {

            try {

                remoteJsonEntries = remoteJsonContent.getJSONArray("entries");

            } catch (JSONException e) {

                debugLog("The overview json does not contain an 'entries' array.");
                return false;
            }

        }

        // Running through all entries of the downloaded overview.
        for (int i = 0; i < remoteJsonEntries.length(); i++) {

            // Key - Value - Storage for the imprint info.
            String imprintKey, imprintValue;

            // Try to fetch/download the imprint for this specific entry.
            try {

                JSONObject currentJSonEntry = remoteJsonEntries.getJSONObject(i);

                imprintKey  = currentJSonEntry.getString("key");

                // Check if key has proper length.
                if (imprintKey.length() == 5) {

                    imprintValue = currentJSonEntry.getString("value");

                    // Download and store the imprint of the current entry.
                    fetchImprint(imprintKey.substring(0, 2), imprintKey.substring(3, 5), imprintValue);

                } else {

                    // Ignore this entry. (Key has not a proper language/country code setup.)
                    debugLog("Ignoring entry at index " + i + ". ('key' does not contain a locale)");

                }

            } catch (JSONException e) {

                // Ignore this entry.
                debugLog("Ignoring entry at index " + i + ". (JSON error)");

            }

        }

        return true;

    }

    /**
     *
     * Fetches a specific imprint-JSONObject at the given URL with the help of the downloadJSON method.
     * Invokes the storeImprint method and stores the imprint for the given country/language locally.
     *
     * @param country           The country code of the given imprint.
     * @param language          The language code of the given imprint.
     * @param url               The URL containing the given imprint.
     */
    private void fetchImprint(String country, String language, String url) {

        // The assumed/expected contents of a specific imprint JSON resources.
        JSONObject remoteImprintJSon;

        // Downloads/Fetches the imprint JSON Object.
        if ((remoteImprintJSon = downloadJSON(url)) == null) {

            debugLog("Could not get/parse imprint at URL: " + url);

        } else {

            if (!storeImprint(country, language, remoteImprintJSon)) {

                // The imprint will not be stored in a cache.
                debugLog("Could not store imprint at URL: " + url);

            }

        }

    }

    /**
     *
     * Checks that the given JSON can be parsed to a HTML-String and stores the imprint locally.
     *
     * @param country           Two-Letter Codes defining the country/location of the imprint.
     * @param language          Two-Letter Codes specify the language of the imprint.
     * @param jsonTree          The given JSON-File that's going to be stored.
     *
     * @return  success         True if the imprints has been stored with success.
     *
     */
    private boolean storeImprint(String country, String language, JSONObject jsonTree) {

        // Local storage filename of the imprint in a specific country-language-combination.
        final String imprintFilename = "imprint." + country.toUpperCase() + "_" + language.toLowerCase();

        // The JSON imprint will be parsed (to the HTML string) AND stored.
        try {

            // Check if the given imprint has proper content/structure.
            parseJson(jsonTree);

            // Streams the imprint/data to the given language file.
            FileOutputStream fos = currentContext.openFileOutput(imprintFilename, Context.MODE_PRIVATE);
            fos.write(jsonTree.toString().getBytes());
            fos.close();

            return true;               // <<== RETURN HERE

        } catch (JSONException e) {

            // Ignore

        } catch (FileNotFoundException e1) {

            // Ignore

        } catch (IOException e1) {

            // Ignore

        }

        return false;                  // <<== RETURN HERE

    }


    /**
     * Checks if there's a local imprint version in the current country/language.
     * If the imprint could be found, then it will be formatted to a HTML-String and returned.
     * Otherwise the default imprint (EN_en) is used; null is returned if that cannot be loaded either.
     *
     * @return  answer          The imprint as a HTML string, or null.
     */
    private  String getStoredImprint() {

        // Try to find an imprint in the given country & language.
        String retVal;

        if ((retVal = getStoredImprint(this.currentCountry, this.currentLanguage)) != null) {
            return retVal;                                  // <<== RETURN HERE
        }

        // Fall back to the default imprint. (EN_en)
        debugLog("Could not find an imprint for the desired locale. Falling back to 'EN_en'.");

        return getStoredImprint("EN", "en");

    }

    /**
     * Loads the imprint of the given country/language from the cache, or from the app's assets
     * if it isn't cached, and returns it as a HTML string.
     *
     * @return  imprintContent              The imprint as a HTML string, or null if it cannot be loaded.
     *
     */
    private String getStoredImprint(String country, String language) {

        // The final HTML result of the imprint.
        String imprintContent = null;

        // Filename of the imprint in a specific country-language-combination.
        final String imprintFileName = "imprint." + country + "_" + language;

        try {

            // First try to read the imprint out of the cached data.
            FileInputStream fis = currentContext.openFileInput(imprintFileName);
            JSONObject imprintJSON = new JSONObject(readStream(fis));
            imprintContent = parseJson(imprintJSON);
            fis.close();

        } catch (Exception e) {

            // No local file for this locale found in the cache. Read the imprint out of the locally distributed assets. (ERROR-HANDLING is given in the next part)
            debugLog("Could not find an imprint in the cache. Trying to load the imprint from the apps assets folder.");

            // Reading the imprint of this locale from local assets.
            AssetManager am = currentContext.getResources().getAssets();
            InputStream stream;
            String defaultImprintFileDir = "imprint/" + imprintFileName + ".json";

            try {

                stream = am.open(defaultImprintFileDir);       // InputStream of the imprint asset.

                // Check if a stream was opened.
                if (stream != null) {

                    JSONObject assetJSON = new JSONObject(readStream(stream));
                    imprintContent = parseJson(assetJSON);
                    stream.close();         // Closing the reading stream.

                }

            } catch (Exception e2) {

                // In this case, no asset file of this locale can be found in the local assets. Also this error can be ignored.
                debugLog("Could not find an imprint in the apps assets folder.");

            }

        }

        return imprintContent;

    }

    /**
     *
     * Downloads the JSON-File at the given URL.
     *
     * @param urlLink          The URL of the JSON resource.
     *
     * @return  answer         The JSON-File of the given online resource. NULL, if the link cannot be found, or if a responseCode != 200 is retrieved.
     *
     */
    private JSONObject downloadJSON(String urlLink) {

        JSONObject imprintObject = null;
        HttpURLConnection connection = null;

        try {

            String httpAnswer;
            URL url = new URL(urlLink);
            connection = (HttpURLConnection) url.openConnection();

            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                httpAnswer = readStream(connection.getInputStream());
                imprintObject = new JSONObject(httpAnswer);
            }

        } catch (Exception e) {

            debugLog("Could not fetch JSON at URL: " + urlLink);

        } finally {

            if (connection != null) {
                connection.disconnect();
            }

        }

        return imprintObject;

    }

    /**
     *
     * Checks if the default-imprint is valid, by checking if it can be found in the
     * apps asset resources and if it's readable.
     *
     * @return  valid              True if the default imprint can be loaded and parsed, false otherwise.
     *
     */
    private Boolean defaultImprintValid() {

        // Reading from local assets  (Get the default/english imprint from local storage.)
        AssetManager am = currentContext.getResources().getAssets();
        InputStream stream;
        String defaultImprintFileDir = "imprint/imprint.EN_en.json";

        try {

            stream = am.open(defaultImprintFileDir);

            // Check if a stream was opened.
            if (stream != null) {

                JSONObject imprintJSON = new JSONObject(readStream(stream));
                parseJson(imprintJSON);     // Checking if the default imprint has proper content & structure.
                stream.close();         // Closing the reading stream.

            }

            return true;            // The default imprint can be found.

        } catch (Exception e2) {

            // The default imprint is not existing or not readable. false is returned.

        }

        return false;               // The default imprint cannot be found in the apps local resources.

    }

    /**
     *
     * The "default imprint is not found"-error warning is loaded and returned as a HTML string.
     *
     * @return htmlString           HTML-string of the default imprint missing warning.
     *
     */
    private String getDefaultImprintMissingWarning() {

        int resourceId = currentContext.getResources().getIdentifier("aisimprint_default_imprint_missing_warning", "raw", currentContext.getPackageName());
        InputStream stream = currentContext.getResources().openRawResource(resourceId);

        return readStream(stream);

    }

    /**
     *
     * Returns the Css style sheet used for formatting the imprint correctly.
     *
     * @return htmlString                HTML-string (or better, CSS String) of the styles.
     *
     */
    public String getImprintCss() {

        int resourceId = currentContext.getResources().getIdentifier("aisimprint_styles", "raw", currentContext.getPackageName());
        InputStream stream = currentContext.getResources().openRawResource(resourceId);

        return readStream(stream);

    }

    /**
     * Parses a given JSon-File and returns it as a HTML-String.
     * The page content will be separated into key/value parts.
     *
     * @param jsonTree          The given JSON-File that's going to be parsed.
     *
     * @return  answer         The imprint as a HTML page. Throws a JSONException if it cannot be parsed.
     *
     */
    private String parseJson(JSONObject jsonTree) throws JSONException {

        // Headline & Subtitle at the beginning of the imprint.
        String outputText;
        outputText = "<p class=\"headline1\">" + jsonTree.getString("title") + "</p>"
                + "<p class=\"headline2\">EXAMPLE AG</p>";

        // Getting all key-value fields and pushing them on the HTML-String.
        outputText += "<p class=\"text\">" + recursiveParser(jsonTree.getJSONArray("entries")) + "</p>";

        // Css and basic layout of the page.
        outputText = "<html><head>" + getImprintCss() + "</head><body style=\"padding:20px; margin:0px\">" + outputText + "</body></html>";

        return outputText;

    }

    /**
     * Converts and InputStream object to String.
     *
     * @param is                InputStream                 String to be read.
     *
     * @return  answer         The String parsed from the InputStream.
     *
     */
    private String readStream(InputStream is) {

        StringBuffer sb = new StringBuffer();
        BufferedReader reader = null;

        try {

            reader = new BufferedReader(new InputStreamReader(is));
            String line = null;

            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }

        } catch (IOException e) {

            // Ignore

        } finally {

            if (reader != null) {

                try {
                    reader.close();
                } catch (IOException e) {
                    // Ignore
                }

            }

        }

        return sb.toString();

    }


    /*
    *   HELPER METHODS
    **/


    /**
     *
     * OutputLog for debugging purpose. Call wrapper.
     *
     * @param message Message the output has.
     */
    private void debugLog(String message) {
        if (debuggingEnabled) {
            if (message != null) {
                Log.d(TAG, message);
            } else {
                Log.d(TAG, "Empty message.");
            }

        }
    }

    /**
     * Check if JSon-Array contains only Strings (null elements are allowed)
     * @param input a JSon array
     * @return  true, if all elements are strings, false if one or more are not strings
     */
    private boolean checkArray(JSONArray input) {
        for (int i = 0; i < input.length(); i++) {
            if (input.opt(i) != null && !(input.opt(i) instanceof String)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Parsing key-values to format it to html output (recursively parsing without depth limitation)
     * @param input the object to be parsed
     * @return  html formated Output String
     */
    private String recursiveParser(Object input) {

        // If input is a JSon array
        if ((input instanceof JSONArray)) {

            JSONArray jsonarray = (JSONArray) input;
            String value = "";

            // Array contains strings only
            if (checkArray(jsonarray)) {

                for (int i = 0; i < jsonarray.length(); i++) {
                    value += " <br> " + jsonarray.optString(i);
                }

                value += " <br>";

            } else { // Array contains more complex values (e.g. more key values)

                for (int i = 0; i < jsonarray.length(); i++) {
                    value += recursiveParser(jsonarray.opt(i));
                }

            }
            return value;

            // If input is an JSon object-  (key, value)
        } else if ((input instanceof JSONObject)) {

            JSONObject jsonobject = (JSONObject) input;

            String value = "";
            if (jsonobject.opt("key") != null) {
                value += " <br> " + jsonobject.optString("key");
            }

            value += recursiveParser(jsonobject.opt("value"));

            return value;

            // If the end of the tree is reached, some string needs to be added.
        } else if (input instanceof String) {

            return  "<br>" + input + "<br>";

        }

        // Anything else (no value, a number) adds nothing to the text.
        return "";

    }


    /**
     *
     * Getter & Setter method for the currentLanguage variable.
     *
     * Automatically converts the String to lowercase.
     *
     * @return currentLanguage                  The current language code.
     *
     */
    public String getCurrentLanguage() {
        return currentLanguage;
    }
    public void setCurrentLanguage(String aLanguage) {
        this.currentLanguage = aLanguage.toLowerCase();
    }


    /**
     *
     * Getter & Setter method for the currentCountry variable.
     *
     * Automatically converts the String to uppercase.
     *
     * @return currentCountry                  The current country code.
     *
     */
    public String getCurrentCountry() {
        return currentCountry;
    }
    public void setCurrentCountry(String aCountry) {
        this.currentCountry = aCountry.toUpperCase();
    }



    public Context getCurrentContext() {
        return currentContext;
    }
    public void setCurrentContext(Context currentContext) {
        this.currentContext = currentContext;
    }


    /**
     *
     * Getter & Setter method for the delegate variable.
     *
     * @return delegate                  The receiver of the resulting HTML.
     *
     */
    public AISAsyncHttpRequest getDelegate() {
        return delegate;
    }
    public void setDelegate(AISAsyncHttpRequest delegate) {
        this.delegate = delegate;
    }

}
