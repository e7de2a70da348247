/*
 * Shows two tappable images for a birthday subcategory named by the text extra. One opens
 * TemplateActivity and the other opens QuotesActivity, both through AdHelper.openActivity and both
 * forwarded the same contentURL, rootTag and text extras.
 */
package com.pritavel.imagesnquotes.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.pritavel.imagesnquotes.R;
import com.pritavel.imagesnquotes.util.AppUtils;
import com.sm.tracking.AdHelper;

public class HappyBirthdaySubCategory extends AppCompatActivity {

    public String contentUrl = "";
    public String rootTag = "";
    public String text = "";

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_happy_birthday_sub_category);
        Toolbar toolbar;
        ImageView images, message;

        contentUrl = getIntent().getStringExtra("contentURL");
        rootTag = getIntent().getStringExtra("rootTag");
        // text must be present, since the branches below call equals on it; contentURL and rootTag
        // may be null and are forwarded as they are.
        text = getIntent().getStringExtra("text");
        LinearLayout nativeAdContainer =findViewById(R.id.nativeAdContainer);
        toolbar = findViewById(R.id.toolbar);
        images = findViewById(R.id.images);
        message = findViewById(R.id.message);
        AdHelper.loadNativeAd(this, nativeAdContainer);
        // Funny titles the toolbar with text, while Inspirational and Belated Birthday use
        // rootTag. Belated Birthday keeps the layout's own drawables, and any other text leaves
        // the toolbar unset.
        if (text.equals("Funny")) {

            images.setImageResource(R.drawable.funny_img);
            message.setImageResource(R.drawable.funny_messages);
            AppUtils.setupToolbar(this, toolbar, text, true);
        } else if (text.equals("Inspirational")) {

            images.setImageResource(R.drawable.inspirational_image);
            message.setImageResource(R.drawable.inspirational_messages);
            AppUtils.setupToolbar(this, toolbar, rootTag, true);
        } else if (text.equals("Belated Birthday")) {

            AppUtils.setupToolbar(this, toolbar, rootTag, true);
        }


        // Each listener reads the fields at tap time, so the extras captured in onCreate are what
        // gets forwarded.
        images.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(HappyBirthdaySubCategory.this, TemplateActivity.class)
                        .putExtra("contentURL", contentUrl)
                        .putExtra("rootTag", rootTag)
                        .putExtra("text", text)
                        .putExtra("categoryName", "");

                AdHelper.openActivity(HappyBirthdaySubCategory.this,intent);
            }
        });


        message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(HappyBirthdaySubCategory.this, QuotesActivity.class)
                        .putExtra("contentURL", contentUrl)
                        .putExtra("categoryName", "GIF")
                        .putExtra("parseType", 0)
                        .putExtra("text", text)
                        .putExtra("rootTag", rootTag);
                AdHelper.openActivity(HappyBirthdaySubCategory.this,intent);
            }
        });

    }
}
