/*
 * Callback that receives the result of an imprint lookup.
 */
package de.evrirel.aisimprint;

public interface AISAsyncHttpRequest  {
    /**
     * Called from onPostExecute on the UI thread with the imprint HTML or warning page.
     */
    void processJson(String result);
}
