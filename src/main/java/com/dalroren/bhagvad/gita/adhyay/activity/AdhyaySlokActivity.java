/*
 * Shows the sloks and translations of one chapter chosen by the caller. onCreate reads the chapter
 * name and zero-based number from intent extras and shows the name as the title. It loads that
 * chapter's sloks and translations by parsing the JSON asset once per list, then passes both lists
 * and the name to AdhyaySlokAdapter. A banner ad is loaded into the ads container, and the back
 * icon routes to the dispatcher's back handling.
 */
package com.dalroren.bhagvad.gita.adhyay.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalroren.bhagvad.gita.adhyay.R;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import unnamed.AdhyayData;
import unnamed.AdhyaySlokAdapter;
import unnamed.BannerAdHelper;

public class AdhyaySlokActivity extends AppCompatActivity implements View.OnClickListener {

    public ImageView backButton;
    public RecyclerView recyclerView;
    public TextView titleText;
    public FrameLayout adContainer;

    public ArrayList<String> sloks = new ArrayList<String>();
    public ArrayList<String> translations = new ArrayList<String>();
    /**
     * Zero-based index into adhyayList; it defaults to 0, the first entry, when the intent carries
     * no adhyay_no extra.
     */
    public int adhyayNo = 0;
    public String adhyayName = null;
    public LinearLayoutManager layoutManager;
    public AdhyaySlokAdapter adapter;


    /**
     * Parses the full dalroren.json on every call and returns the sloks of the zero-based entry pos.
     * IOException gives null, while a pos outside adhyayList throws IndexOutOfBoundsException,
     * which is not caught.
     */
    public ArrayList<String> loadSloks(int pos) {
        String json = null;
        ArrayList<String> sloks = null;
        try {
            InputStream is = getAssets().open("dalroren.json");

            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
            AdhyayData data = new Gson().fromJson(json, AdhyayData.class);
            sloks = (ArrayList<String>) data.adhyayList.get(pos).sloks;
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return sloks;
    }

    /**
     * Follows the same steps as loadSloks but returns the entry's translations. It therefore
     * shares the same null result on IOException and the same uncaught IndexOutOfBoundsException,
     * and neither method compares the lengths of the two lists.
     */
    public ArrayList<String> loadTranslations(int pos) {
        String json = null;
        ArrayList<String> translations = null;
        try {
            InputStream is = getAssets().open("dalroren.json");

            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
            AdhyayData data = new Gson().fromJson(json, AdhyayData.class);
            translations = (ArrayList<String>) data.adhyayList.get(pos).translations;
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return translations;
    }

    @Override
    public void onBackPressed()
    {
        // hands the back press to the activity's back dispatcher
        getOnBackPressedDispatcher().onBackPressed();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adhyay_slok);

        backButton = findViewById(R.id.iv_back);
        recyclerView = findViewById(R.id.recycler_view);
        titleText = findViewById(R.id.tv_adhyay);
        adContainer = findViewById(R.id.ads);
        BannerAdHelper.loadBanner(this, adContainer);

        // A missing adhyay_name extra gives null, which TextView shows as empty text.
        adhyayName = getIntent().getStringExtra("adhyay_name");
        adhyayNo = getIntent().getIntExtra("adhyay_no", 0);
        titleText.setText(adhyayName);
        // Each of these two calls parses the whole asset again, so onCreate reads and decodes
        // dalroren.json twice.
        sloks = loadSloks(adhyayNo);
        translations = loadTranslations(adhyayNo);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), layoutManager.getOrientation()));
        adapter = new AdhyaySlokAdapter(this, sloks, translations, adhyayName);
        recyclerView.setAdapter(adapter);

        backButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.iv_back){
            onBackPressed();
        }
    }
}
