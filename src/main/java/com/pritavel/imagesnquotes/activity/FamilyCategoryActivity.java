/*
 * Shows a two-column grid of family categories built from a JSON document. The document is read
 * from default shared preferences under FamilyCategoryJSON. When nothing is stored there, a
 * progress dialog is shown and a GET request for the document is queued; its response listener
 * gets this activity and the dialog, and its error listener gets this activity. parseCategories
 * turns the document into Category objects for CategoryAdapter.
 */
package com.pritavel.imagesnquotes.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.pritavel.imagesnquotes.R;
import com.pritavel.imagesnquotes.adapter.CategoryAdapter;
import com.pritavel.imagesnquotes.model.Category;
import com.pritavel.imagesnquotes.util.AppController;
import com.pritavel.imagesnquotes.util.AppUtils;
import com.sm.tracking.AdHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FamilyCategoryActivity extends AppCompatActivity {

    public String familyDataUrl = "https://www.mediafire.com/file/014zcggk0lpxj81/FamilyBirthday.txt/file";


    public CategoryAdapter adapter;
    public FamilyCategoryActivity hostActivity;

    public RecyclerView recyclerView;

    public static final int defaultParseType = 0;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.gif_activity_main);
        hostActivity = this;


        AppUtils.setupToolbar(this, findViewById(R.id.toolbar), "Family", true);

        recyclerView = findViewById(R.id.rv);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        // A null value, not an empty string, is what selects the network path; any stored value,
        // even malformed, goes straight to parsing.
        String retrievedJson = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("FamilyCategoryJSON", null);

        if (retrievedJson == null) {
            ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Please wait.\nMay Take Few Second for First Time.");
            progressDialog.show();

            // Nothing on this path sets an adapter or dismisses the dialog; the listeners receive
            // this activity, and the response listener also receives the dialog.
            CategoryRequest request = new CategoryRequest(this, Request.Method.GET, familyDataUrl,
                    new CategoryResponseListener(this, progressDialog),
                    new CategoryErrorListener(this));
            AppController.getInstance().addToRequestQueue(request);


        } else {
            // Items in the stored document are read from its imagecategory array.
            ArrayList<Category> categories = parseCategories(retrievedJson, "imagecategory");
            adapter = new CategoryAdapter(hostActivity, categories);
            recyclerView.setAdapter(adapter);
        }

        LinearLayout nativeAdContainer = findViewById(R.id.nativeAdContainer);
        AdHelper.loadNativeAd(this, nativeAdContainer);
    }


    /**
     * Builds one Category per element of the array under rootTag, in array order; each element
     * must hold category_name, text_url, image_url, count and cicon. A JSONException from invalid
     * JSON, a missing rootTag array or a missing key ends parsing and returns the categories read
     * so far, so an element missing cicon at index 2 yields a list of two. An empty array gives an
     * empty list, and the result is never null.
     */
    public final ArrayList<Category> parseCategories(String response, String rootTag) {

        ArrayList<Category> categories = new ArrayList<>();
        try {

            JSONObject jsonObject = new JSONObject(response);
            JSONArray jsonArray = jsonObject.getJSONArray(rootTag);

            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject json = jsonArray.getJSONObject(i);
                System.out.println("=================================================================");
                String catName = json.getString("category_name");
                String textUrl = json.getString("text_url");
                String imageUrl = json.getString("image_url");
                String count = json.getString("count");
                String cicon = json.getString("cicon");

                System.out.println("catName " + catName );
                System.out.println("text_url " + textUrl);
                System.out.println("image_url " + imageUrl);
                System.out.println("count " + count);
                System.out.println("cicon " + cicon);

                System.out.println("=================================================================");

                // The constructor takes the icon and count before the two URLs, not in the order
                // they are read.
                Category category = new Category(catName, cicon, count, textUrl, imageUrl);
                categories.add(category);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return categories;
    }
}
