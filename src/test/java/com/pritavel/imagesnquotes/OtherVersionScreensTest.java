/*
 * Hosts fragments in a plain FragmentActivity through host(), which adds each fragment to the
 * content view as the primary navigation fragment and then idles the main looper. It drives the
 * quotes list into its preview through the nav graph, checks that observers are not doubled after
 * restarts, and checks the name-poem screen. It also checks how CardsViewModel.loadCards and
 * QuoteViewModel.getQuotes map category names to card URLs or quotes. shown() reads whichever
 * destination the NavHostFragment is showing, and quotes() runs the suspend loader with
 * runBlocking before reading the LiveData value.
 */
package com.pritavel.imagesnquotes;

import static com.pritavel.imagesnquotes.Content.row;
import static com.pritavel.imagesnquotes.Content.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pritavel.imagesnquotes.fragment.NamePoemMainFragment;
import com.pritavel.imagesnquotes.fragment.QuotesFragment;
import com.pritavel.imagesnquotes.fragment.QuotesPreviewFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import viewmodel.CardsViewModel;
import viewmodel.QuoteViewModel;

/**
 * The screens of another version, each hosted in a plain FragmentActivity (they have no route in
 * this version), and the rules of the view models they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class OtherVersionScreensTest {

    /**
     * Prefix of every expected card URL; loadCards results are compared as this prefix plus a file
     * name.
     */
    static final String IMAGES = "http://127.0.0.1:8089/images/";

    /**
     * Builds the argument bundle the screens read their category from, under the key "catName".
     */
    static Bundle catName(String name) {
        Bundle args = new Bundle();
        args.putString("catName", name);
        return args;
    }

    /**
     * commitNow attaches the fragment at once, and the idle that follows runs work it posted, such
     * as the NavHostFragment's first navigation, before the caller inspects it.
     */
    static Fragment host(Fragment fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment)
                .setPrimaryNavigationFragment(fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    /**
     * The NavHostFragment shows its current destination as the primary navigation fragment of its
     * child manager, so this returns the screen on top.
     */
    static Fragment shown(NavHostFragment nav) {
        return nav.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void quotesListOpensThePreviewWhichCopiesAndShares() throws Exception {
        // The graph's start destination receives catName "Funny" as its arguments; the cast shows
        // that the destination is QuotesFragment.
        NavHostFragment nav = (NavHostFragment) host(NavHostFragment.create(R.xml.nav_graph, catName("Funny")));
        QuotesFragment quotes = (QuotesFragment) shown(nav);
        RecyclerView list = quotes.getBinding().getRecyclerView();
        // Quotes load asynchronously, so the test waits until the adapter exists and holds both
        // quotes.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        row(list, 1).performClick();
        // Tapping row 1 navigates to the preview; idling lets the navigation finish before shown()
        // is read again.
        shadowOf(Looper.getMainLooper()).idle();

        QuotesPreviewFragment preview = (QuotesPreviewFragment) shown(nav);
        // The preview pager opens on the tapped position 1, and copy and share both use the quote
        // on that page.
        assertEquals(1, preview.getBinding().getVp().getCurrentItem());
        String quote = "Count your candles? Call the fire brigade first.";
        preview.getBinding().getCopy().performClick();
        ClipboardManager clipboard = (ClipboardManager) preview.requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(quote, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        preview.getBinding().getShareText().performClick();
        Intent share = shadowOf(preview.requireActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(quote, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aRestartedQuotesListObservesTheQuotesOnce() {
        QuotesFragment quotes = new QuotesFragment();
        quotes.setArguments(catName("Funny"));
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, quotes).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        // Cycles the host through stop and start twice; if each start added an observer, one
        // setValue below would print more than one line.
        host.pause().stop().start().resume().pause().stop().start().resume();
        shadowOf(Looper.getMainLooper()).idle();

        // Each observer prints the list it is given.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Captures System.out, where each observer prints, and restores it in finally so a failure
        // cannot leave output redirected for later tests.
        System.setOut(new PrintStream(printed, true));
        try {
            quotes.getQuotesViewModel().getQuotes().setValue(new java.util.ArrayList<>(List.of("Cake")));
        } finally {
            System.setOut(out);
        }
        // Exactly one "list [Cake]" line proves that a single observer remains after the restarts.
        assertEquals("list [Cake]" + System.lineSeparator(), printed.toString());
    }

    @Test
    public void namePoemScreenLoadsTheCategorysCards() {
        NamePoemMainFragment fragment = new NamePoemMainFragment();
        fragment.setArguments(catName("Belated"));
        host(fragment);
        assertEquals(fragment.getBinding().getRoot(), fragment.getView());
        // The provider is scoped to the fragment, so this is the same CardsViewModel instance the
        // screen uses.
        CardsViewModel cards = new androidx.lifecycle.ViewModelProvider(fragment).get(CardsViewModel.class);
        assertEquals(List.of(IMAGES + "cake1.png", IMAGES + "cake2.png"), cards.loadCards(fragment.requireContext(), "Belated"));
    }

    static List<String> quotes(String catName) throws Exception {
        QuoteViewModel model = new QuoteViewModel();
        // Runs the suspend getQuotes to completion on the test thread; idling then delivers any
        // value posted to the main thread before it is read.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> model.getQuotes(RuntimeEnvironment.getApplication(), catName, continuation));
        shadowOf(Looper.getMainLooper()).idle();
        return model.getQuotes().getValue();
    }

    @Test
    public void namesMatchTheFirstBranchTheyContain() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        CardsViewModel cards = new CardsViewModel();
        // Funny is tried before Friends.
        assertEquals(List.of(IMAGES + "cake1.png", IMAGES + "cake2.png"), cards.loadCards(context, "Friends Funny"));
        assertEquals(List.of(IMAGES + "gif1.png", IMAGES + "gif2.png"), cards.loadCards(context, "Friends"));
        // Belated is tried before Funny.
        assertEquals(List.of("Sorry I missed it: happy belated birthday!", "Late but heartfelt: have a great year."),
                quotes("Funny Belated"));
        // "Mom Family" is answered with the mom quotes.
        assertEquals(List.of("Happy birthday, dear mom!", "Love you always, mom."), quotes("Mom Family"));

        // A name that matches no branch throws IllegalArgumentException in both loaders.
        assertThrows(IllegalArgumentException.class, () -> cards.loadCards(context, "Weather"));
        assertThrows(IllegalArgumentException.class, () -> quotes("Weather"));
    }

    @Test
    public void spacesAreStrippedForCardsAndKeptForQuotes() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // loadCards strips spaces, so "Name On Birthday Cake" matches the frame cards.
        assertEquals(List.of(IMAGES + "frame1.png", IMAGES + "frame2.png"),
                new CardsViewModel().loadCards(context, "Name On Birthday Cake"));
        assertEquals(3, quotes("top100msg").size());
        // The quotes loader keeps spaces, so "top100msg" gives three quotes while "top 100msg"
        // matches nothing and throws.
        assertThrows(IllegalArgumentException.class, () -> quotes("top 100msg"));
    }
}
