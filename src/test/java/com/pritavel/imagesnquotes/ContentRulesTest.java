/*
 * Robolectric tests that feed JSON straight into the content screens and check what each parser
 * keeps. The quotes helper starts QuotesActivity with the JSON as an intent extra and reads back
 * the message texts. The gifs helper calls GIFSorryActivity's static parser on an activity that
 * was never started and reads back the URLs. The other tests cover templates given inline JSON,
 * family categories read from cached preferences, and a fetch of a file the content server lacks.
 */
package com.pritavel.imagesnquotes;

import static com.pritavel.imagesnquotes.Content.server;
import static com.pritavel.imagesnquotes.Content.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.preference.PreferenceManager;

import com.pritavel.imagesnquotes.activity.FamilyCategoryActivity;
import com.pritavel.imagesnquotes.activity.GIFSorryActivity;
import com.pritavel.imagesnquotes.activity.QuotesActivity;
import com.pritavel.imagesnquotes.activity.TemplateActivity;
import com.pritavel.imagesnquotes.model.Category;
import com.pritavel.imagesnquotes.model.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProgressDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The rules the content screens rest on: the JSON layouts each parser reads, JsonString in place
 * of a URL, the cached family JSON, and a failed fetch.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentRulesTest {

    /**
     * Builds the intent a quotes screen receives: parseType picks the JSON layout, and rootTag,
     * with text, is sent only when one is given, which the calls below do for layout 0 alone.
     */
    static List<String> quotes(int parseType, String rootTag, String json) {
        Intent intent = new Intent().putExtra("JsonString", json).putExtra("parseType", parseType)
                .putExtra("categoryName", "Funny");
        if (rootTag != null) {
            intent.putExtra("rootTag", rootTag).putExtra("text", "Funny");
        }
        // setup runs the screen through creation, and the asserts read activity.quotes right after
        // it returns, so the JsonString has been parsed by then with no fetch.
        QuotesActivity activity = Robolectric.buildActivity(QuotesActivity.class, intent).setup().get();
        List<String> texts = new ArrayList<>();
        for (Message message : activity.quotes) {
            texts.add(message.text);
        }
        return texts;
    }

    @Test
    public void quotesParseEachLayout() {
        // In layout 0, the texts a and b come from the first element's content, while the second
        // element is present but has empty content.
        assertEquals(List.of("a", "b"), quotes(0, "Funny",
                "{\"Funny\":[{\"content\":[{\"text\":\"a\"},{\"text\":\"b\"}]},{\"content\":[]}]}"));
        // Layout 0 needs element 1 as well; without it nothing is listed.
        assertEquals(List.of(), quotes(0, "Funny", "{\"Funny\":[{\"content\":[{\"text\":\"a\"}]}]}"));
        // Layout 1 is given no rootTag, and its texts are still found under the Family key.
        assertEquals(List.of("c"), quotes(1, null, "{\"Family\":[{\"content\":[{\"text\":\"c\"}]}]}"));
        // Layout 2 is a plain string array under quotes.
        assertEquals(List.of("d", "e"), quotes(2, null, "{\"quotes\":[\"d\",\"e\"]}"));
        // Layout 3 is a top-level array of objects, each giving its text field.
        assertEquals(List.of("f", "g"), quotes(3, null, "[{\"text\":\"f\"},{\"text\":\"g\"}]"));
    }

    /**
     * The activity is only built, never created, so no fetch starts; gifItems and parseType are
     * set by hand for parseJson to use.
     */
    static List<String> gifs(int parseType, String json) {
        GIFSorryActivity activity = Robolectric.buildActivity(GIFSorryActivity.class).get();
        activity.gifItems = new ArrayList<>();
        activity.parseType = parseType;
        GIFSorryActivity.parseJson(activity, json);
        List<String> urls = new ArrayList<>();
        for (Message message : activity.gifItems) {
            urls.add(message.url);
        }
        return urls;
    }

    @Test
    public void gifsParseEachLayout() {
        String files = "{\"response\":{\"folder_content\":{\"files\":[{\"links\":{\"normal_download\":\"x\"}},"
                + "{\"links\":{\"normal_download\":\"y\"}}]}}}";
        assertEquals(List.of("x", "y"), gifs(0, files));
        // Layouts 0 and 3 read the same path, response.folder_content.files, taking
        // links.normal_download from each file.
        assertEquals(List.of("x", "y"), gifs(3, files));
        // Layout 1 is a plain array of URLs under image.
        assertEquals(List.of("u", "v"), gifs(1, "{\"image\":[\"u\",\"v\"]}"));
        // A missing key stops the parse, keeps the items before it and says so.
        assertEquals(List.of("x"), gifs(0, files.replace("{\"normal_download\":\"y\"}", "{}")));
        // The parse failure shows the same load_error text that a failed fetch shows.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.load_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void templatesFromJsonStringNeedNoFetch() {
        Intent intent = new Intent().putExtra("rootTag", "Funny").putExtra("text", "Funny").putExtra("categoryName", "")
                .putExtra("JsonString", "[{\"Image\":\"a.png\",\"text\":\"a\"},{\"text\":\"no image\"},{\"Image\":\"c.png\",\"text\":\"c\"}]");
        TemplateActivity activity = Robolectric.buildActivity(TemplateActivity.class, intent).setup().get();
        // With JsonString given, the progress dialog is already closed once setup returns, so the
        // screen never waits on the network.
        assertFalse(activity.progressDialog.isShowing());
        // The item without "Image" ends the parse; the one before it stays.
        assertEquals(1, TemplateActivity.adapter.getItemCount());
        assertEquals("a.png", activity.items.get(0).image);
    }

    @Test
    public void cachedFamilyJsonIsUsedWithoutAFetch() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("FamilyCategoryJSON", "{\"imagecategory\":["
                        + "{\"category_name\":\"Sister\",\"text_url\":\"t\",\"image_url\":\"i\",\"count\":\"5\",\"cicon\":\"c\"},"
                        + "{\"category_name\":\"Uncle\",\"text_url\":\"t\",\"image_url\":\"i\",\"cicon\":\"c\"}]}").apply();
        FamilyCategoryActivity activity = Robolectric.buildActivity(FamilyCategoryActivity.class).setup().get();
        // No progress dialog was ever created, which shows that the JSON cached under
        // FamilyCategoryJSON took the place of a fetch.
        assertNull(ShadowProgressDialog.getLatestDialog());
        // The second category lacks "count", so only the first is listed.
        assertEquals(1, activity.adapter.getItemCount());
        // category_name and cicon land in name and icon, and count is kept as the string given in
        // the JSON.
        Category sister = activity.adapter.items.get(0);
        assertEquals("Sister", sister.name);
        assertEquals("c", sister.icon);
        assertEquals("5", sister.count);
    }

    @Test
    public void aFailedFetchClosesTheDialogAndSaysSo() throws Exception {
        // contentURL names a file the content server does not have, so the request ends in an
        // error response.
        Intent intent = new Intent().putExtra("contentURL", server() + "missing.json").putExtra("rootTag", "Funny")
                .putExtra("text", "Funny").putExtra("categoryName", "");
        TemplateActivity activity = Robolectric.buildActivity(TemplateActivity.class, intent).setup().get();
        // Runs the main looper until the toast appears, because Volley delivers the failure on
        // that looper.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.load_error), ShadowToast.getTextOfLatestToast());
        // The error path must also close the dialog that was shown while loading.
        assertFalse(activity.progressDialog.isShowing());
    }
}
