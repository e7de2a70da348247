/*
 * Robolectric tests that walk the app's content screens end to end against the local content
 * server. Helpers start the home screen and click a tile, open the started screen after checking
 * its class, and click a laid-out list row. Each test waits on the main looper until the screen's
 * fetch has been parsed, then checks what is listed and which intent the next click starts. Some
 * tests start screens from hand-built intents, and one counts Volley cache threads to show that
 * all screens share one request queue.
 */
package com.pritavel.imagesnquotes;

import static com.pritavel.imagesnquotes.Content.row;
import static com.pritavel.imagesnquotes.Content.server;
import static com.pritavel.imagesnquotes.Content.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.CacheDispatcher;
import com.pritavel.imagesnquotes.activity.FamilyCategoryActivity;
import com.pritavel.imagesnquotes.activity.GIFSorryActivity;
import com.pritavel.imagesnquotes.activity.HappyBirthdaySubCategory;
import com.pritavel.imagesnquotes.activity.ImagePreviewActivity;
import com.pritavel.imagesnquotes.activity.MainActivity;
import com.pritavel.imagesnquotes.activity.QuotesActivity;
import com.pritavel.imagesnquotes.activity.TemplateActivity;
import com.pritavel.imagesnquotes.activity.WarmMessagesSubCategory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The content screens as the app joins them: a tile or row opens the screen, which fetches its
 * JSON from the content server, lists it, and opens the next screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentScreensTest {

    /** Clicks a tile of the home screen and gives the intent it starts. */
    static Intent tile(int id) {
        // A fresh home screen on each call, so the intent returned is the one this click started.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(id).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Fails at once if the click started some other screen, before that screen is built from
        // the same intent.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static Intent clickRow(Activity activity, RecyclerView rv, int position) {
        // row measures and lays out the list first, because a RecyclerView has no view holders
        // until it has been laid out.
        row(rv, position).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void familyCategoriesAreFetchedKeptAndOpenTheChooser() throws Exception {
        // The server must be running before the family screen is set up, since that screen starts
        // its fetch during setup.
        server();
        FamilyCategoryActivity family = open(FamilyCategoryActivity.class, tile(R.id.family));
        // adapter stays null until the fetched JSON has been parsed, so it marks the end of the
        // fetch.
        waitFor(() -> family.adapter != null);
        assertEquals(2, family.adapter.getItemCount());
        // The fetched JSON is also kept under FamilyCategoryJSON, the key from which
        // ContentRulesTest shows the screen reading its cache.
        assertNotNull(PreferenceManager.getDefaultSharedPreferences(family).getString("FamilyCategoryJSON", null));

        // Row 1 is the second category in the server's family file; it opens
        // HappyBirthdaySubCategory with that category's own URL, the Family root tag and its name
        // as text.
        Intent chooser = clickRow(family, family.recyclerView, 1);
        assertEquals(HappyBirthdaySubCategory.class.getName(), chooser.getComponent().getClassName());
        assertEquals(server() + "family/dad.json", chooser.getStringExtra("contentURL"));
        assertEquals("Family", chooser.getStringExtra("rootTag"));
        assertEquals("Dad", chooser.getStringExtra("text"));
    }

    @Test
    public void chooserOpensTemplatesAndMessages() throws Exception {
        HappyBirthdaySubCategory chooser = open(HappyBirthdaySubCategory.class, tile(R.id.funny));
        // The toolbar title of the chooser opened from the Funny tile is the category name.
        assertEquals("Funny", chooser.getSupportActionBar().getTitle());

        chooser.findViewById(R.id.images).performClick();
        Intent templates = shadowOf(chooser).getNextStartedActivity();
        assertEquals(TemplateActivity.class.getName(), templates.getComponent().getClassName());
        // The images button passes on the server base plus funny.json as its content URL, with
        // Funny as the root tag.
        assertEquals(server() + "funny.json", templates.getStringExtra("contentURL"));
        assertEquals("Funny", templates.getStringExtra("rootTag"));

        chooser.findViewById(R.id.message).performClick();
        Intent quotes = shadowOf(chooser).getNextStartedActivity();
        assertEquals(QuotesActivity.class.getName(), quotes.getComponent().getClassName());
        // The message button asks QuotesActivity for layout 0, the rootTag-keyed layout that
        // ContentRulesTest covers.
        assertEquals(0, quotes.getIntExtra("parseType", -1));
        assertEquals("Funny", quotes.getStringExtra("rootTag"));
    }

    @Test
    public void templatesAreFetchedAndOpenThePreview() throws Exception {
        Intent intent = new Intent().putExtra("contentURL", server() + "inspirational.json")
                .putExtra("rootTag", "Inspirational").putExtra("text", "Inspirational").putExtra("categoryName", "");
        TemplateActivity templates = Robolectric.buildActivity(TemplateActivity.class, intent).setup().get();
        // items fills only after the response has been parsed on the main looper.
        waitFor(() -> !templates.items.isEmpty());
        assertEquals(2, TemplateActivity.adapter.getItemCount());
        assertEquals(server() + "images/cake2.png", templates.items.get(0).image);
        // The title is the text extra followed by " Images": Inspirational gives "Inspirational
        // Images".
        assertEquals("Inspirational Images", templates.getSupportActionBar().getTitle());

        Intent preview = clickRow(templates, templates.recyclerView, 1);
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        // position is the tapped row, and caller 0 marks templates as the preview's source, while
        // the GIF list sends caller 1.
        assertEquals(1, preview.getIntExtra("position", -1));
        assertEquals(0, preview.getIntExtra("caller", -1));
    }

    @Test
    public void quotesAreFetchedAndShared() throws Exception {
        Intent intent = new Intent().putExtra("contentURL", server() + "belated.json").putExtra("categoryName", "GIF")
                .putExtra("parseType", 0).putExtra("text", "Belated Birthday").putExtra("rootTag", "Belated");
        QuotesActivity quotes = Robolectric.buildActivity(QuotesActivity.class, intent).setup().get();
        waitFor(() -> !quotes.quotes.isEmpty());
        assertEquals(2, quotes.quotes.size());
        // The title is the text extra followed by " Messages".
        assertEquals("Belated Birthday Messages", quotes.getSupportActionBar().getTitle());

        View quote = row(quotes.recyclerView, 0);
        // The row shows the same text as the message at its position.
        assertEquals(quotes.quotes.get(0).text, ((TextView) quote.findViewById(R.id.text)).getText().toString());
        quote.findViewById(R.id.share).performClick();
        // The share button starts a chooser, and the real share intent is wrapped inside it as
        // EXTRA_INTENT.
        Intent share = shadowOf(quotes).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(quotes.quotes.get(0).text, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void warmMessagesShowNameAndContent() throws Exception {
        server();
        WarmMessagesSubCategory warm = open(WarmMessagesSubCategory.class, tile(R.id.warmMessages));
        waitFor(() -> !warm.messages.isEmpty());
        assertEquals(2, warm.messages.size());
        View message = row(warm.recyclerView, 1);
        // Row 1 shows the message's name in its name view and its content in its text view.
        assertEquals("For family", ((TextView) message.findViewById(R.id.name)).getText().toString());
        assertEquals(warm.messages.get(1).content, ((TextView) message.findViewById(R.id.text)).getText().toString());
    }

    /**
     * Extras for a QuotesActivity that fetches from url; parseType is left unset.
     */
    static Intent quotesOf(String url) {
        return new Intent().putExtra("contentURL", url).putExtra("categoryName", "GIF")
                .putExtra("text", "Belated Birthday").putExtra("rootTag", "Belated");
    }

    @Test
    public void aFailedFetchClosesTheDialogAndSaysSo() throws Exception {
        String missing = server() + "missing.json";
        QuotesActivity quotes = Robolectric.buildActivity(QuotesActivity.class, quotesOf(missing)).setup().get();
        // Toasts are counted instead of just checked for, because the second screen below must add
        // one of its own.
        waitFor(() -> ShadowToast.shownToastCount() == 1);
        assertEquals(quotes.getString(R.string.load_error), ShadowToast.getTextOfLatestToast());
        // The latest dialog is the loading dialog of the screen whose fetch failed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // A warm-messages screen given the same missing URL must fail in the same way.
        Robolectric.buildActivity(WarmMessagesSubCategory.class, new Intent().putExtra("contentURL", missing)
                .putExtra("categoryName", "Warm Messages").putExtra("rootTag", "warmmessage")).setup();
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(quotes.getString(R.string.load_error), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Each started Volley RequestQueue runs one CacheDispatcher thread, so counting those threads
     * counts the queues that have been started.
     */
    static long requestQueues() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof CacheDispatcher).count();
    }

    @Test
    public void screensAddTheirRequestsToTheAppsOneQueue() throws Exception {
        server();
        long before = requestQueues();
        for (int i = 0; i < 2; i++) {
            // Preferences are cleared each round so the family screen cannot use its cached JSON,
            // and every screen sends a request.
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().clear().commit();
            open(FamilyCategoryActivity.class, tile(R.id.family));
            open(WarmMessagesSubCategory.class, tile(R.id.warmMessages));
            Robolectric.buildActivity(QuotesActivity.class, quotesOf(server() + "belated.json")).setup();
        }
        // Six screen setups over two rounds add exactly one queue, the app-wide one held by
        // AppController.
        assertEquals(1, requestQueues() - before);
    }

    @Test
    public void gifsAreFetchedAndOpenThePreview() throws Exception {
        server();
        GIFSorryActivity gifs = open(GIFSorryActivity.class, tile(R.id.gif));
        waitFor(() -> gifs.recyclerView.getAdapter() != null);
        // gifAdapter is static, so it is read through the class, not the activity.
        assertEquals(2, GIFSorryActivity.gifAdapter.getItemCount());
        assertEquals(server() + "images/gif2.png", gifs.gifItems.get(1).url);

        Intent preview = clickRow(gifs, gifs.recyclerView, 0);
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(0, preview.getIntExtra("position", -1));
        // caller 1 marks the GIF list as the preview's source.
        assertEquals(1, preview.getIntExtra("caller", -1));
    }

    @Test
    public void previewPagesThroughTemplatesOrGifs() throws Exception {
        Intent intent = new Intent().putExtra("rootTag", "Funny").putExtra("text", "Funny").putExtra("categoryName", "")
                .putExtra("JsonString", "[{\"Image\":\"a.png\",\"text\":\"a\"},{\"Image\":\"b.png\",\"text\":\"b\"},{\"Image\":\"c.png\",\"text\":\"c\"}]");
        // The template screen is set up only to parse its three inline items, and the preview
        // opened next with caller 0 pages through those same three.
        Robolectric.buildActivity(TemplateActivity.class, intent).setup();
        ImagePreviewActivity templates = Robolectric.buildActivity(ImagePreviewActivity.class,
                new Intent().putExtra("position", 2).putExtra("caller", 0)).setup().get();
        assertEquals(3, templates.viewPager.getAdapter().getCount());
        // The pager starts at the position extra, here the third item.
        assertEquals(2, templates.viewPager.getCurrentItem());

        server();
        GIFSorryActivity gifs = open(GIFSorryActivity.class, tile(R.id.gif));
        waitFor(() -> gifs.recyclerView.getAdapter() != null);
        // With caller 1, the preview pages through the two GIFs the screen above has just loaded.
        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class,
                new Intent().putExtra("position", 1).putExtra("caller", 1)).setup().get();
        ViewPager pager = preview.viewPager;
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
    }
}
