/*
 * Shows one player's details. It parses the JSON string extra "MATCHDATA", scans its "players"
 * array for every entry whose "id" equals the int extra "PLAYER_ID", and fills the text views and
 * a Glide-loaded profile image from that entry. Errors are caught at three levels: the whole
 * payload, each array entry, and the two style fields. A failure leaves blank only the fields not
 * yet set.
 */
package com.dradevo.livecrkttv.activity;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dradevo.livecrkttv.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class PlayerInfoActivity extends AppCompatActivity {
    public CircleImageView profile_image;
    public TextView player_name;
    public TextView country_name;
    public TextView birth_date;
    public TextView birth_place;
    public TextView tv_height;
    public TextView tv_role;
    public TextView batting_style;
    public TextView bowling_style;
    public TextView tv_bio;
    public TextView didyouKnow;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_details);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // requireNonNull throws at once if setSupportActionBar left no action bar, rather than
        // failing later on a null.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        toolbar.setTitle("Player Details");
        this.profile_image = (CircleImageView) findViewById(R.id.profile_image);
        this.player_name = (TextView) findViewById(R.id.player_name);
        this.country_name = (TextView) findViewById(R.id.country_name);
        this.birth_date = (TextView) findViewById(R.id.birth_date);
        this.birth_place = (TextView) findViewById(R.id.birth_place);
        this.tv_height = (TextView) findViewById(R.id.tv_height);
        this.tv_role = (TextView) findViewById(R.id.tv_role);
        this.batting_style = (TextView) findViewById(R.id.batting_style);
        this.bowling_style = (TextView) findViewById(R.id.bowling_style);
        this.tv_bio = (TextView) findViewById(R.id.tv_bio);
        this.didyouKnow = (TextView) findViewById(R.id.didyouKnow);
        try {
            int i = 0;
            // A missing extras bundle, missing key or malformed JSON lands in the outer catch,
            // leaving every field empty.
            JSONArray jsonArray = new JSONObject(getIntent().getExtras().getString("MATCHDATA")).getJSONArray("players");
            while (i < jsonArray.length()) {
                try {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // Bundle.getInt returns 0 when PLAYER_ID is absent, so an entry with id 0
                    // would then match. The loop keeps scanning after a match, so with duplicate
                    // ids the last matching entry's values win.
                    if (jsonObject.getInt("id") == getIntent().getExtras().getInt("PLAYER_ID")) {
                        this.player_name.setText(jsonObject.getString("displayName"));
                        this.birth_date.setText(jsonObject.getString("dob"));
                        this.birth_place.setText(jsonObject.getString("birthPlace"));
                        this.tv_height.setText(jsonObject.getString("height"));
                        this.tv_role.setText(jsonObject.getString("type"));
                        this.tv_bio.setText(jsonObject.getString("bio"));
                        // A missing key among these fields throws, ends this entry's reading, and
                        // leaves the fields already set on screen.
                        this.didyouKnow.setText(jsonObject.getString("didyouKnow"));
                        ((RequestBuilder) ((RequestBuilder) Glide.with((Activity) this).load(jsonObject.getString("imageUrl")).listener(new RequestListener<Drawable>() {

                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // Returning false lets Glide apply the error drawable itself. Both
                                // error and placeholder get the placeholder.
                                return false;
                            }

                            // Returning false lets Glide put the drawable into profile_image
                            // itself.
                            @Override
                            public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }
                        }).error(R.drawable.manplaceholder)).placeholder(R.drawable.manplaceholder)).into(this.profile_image);
                        // Each style field has its own try, so a missing "battingHandId" or
                        // "bowlingType" blanks only that view and does not stop the other from
                        // being set.
                        try {
                            this.batting_style.setText(jsonObject.getString("battingHandId"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            this.bowling_style.setText(jsonObject.getString("bowlingType"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Reached only when the entry was read without error. The catch below advances
                    // the loop, which would otherwise retry the same index forever.
                    i++;
                } catch (Exception e) {
                    e.printStackTrace();
                    i++;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar's up arrow is handled as a back press; super is still called afterwards and
        // its return value is passed on.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
