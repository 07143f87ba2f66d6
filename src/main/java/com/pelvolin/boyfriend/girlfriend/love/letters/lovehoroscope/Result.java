/*
 * Hosts the horoscope tabs. onCreate sets a custom action bar title in a font loaded from assets.
 * It copies the name, dob and gender extras into static fields that the tab fragments read, then
 * attaches a ViewPagerAdapter to the ViewPager2 and links it to the TabLayout. Each tab gets a
 * custom view whose label depends on its position.
 */
package com.pelvolin.boyfriend.girlfriend.love.letters.lovehoroscope;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.pelvolin.boyfriend.girlfriend.love.letters.R;

public class Result extends AppCompatActivity {
    /**
     * Static so the fragments can read them without a reference to this activity; FirstFragment
     * and SecondFragment both parse dob.
     */
    public static String name, dob, gender;
    Context context;
    Typeface typeface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.result_view);
        context=this;
        // Loaded once and reused for the title and every tab label.
        typeface= Typeface.createFromAsset(getAssets(), "fonts/josefinsans.ttf");

        getSupportActionBar().setDisplayShowCustomEnabled(true);
        View customview = LayoutInflater.from(this).inflate(R.layout.titleview,null);
        TextView textView = customview.findViewById(R.id.titletxt);
        textView.setText("Love Horoscope");
        textView.setTypeface(typeface,Typeface.BOLD);
        getSupportActionBar().setCustomView(customview);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);


        // Read before the adapter is set, so the fragments it creates find the static fields
        // already filled.
        Bundle bundle = getIntent().getExtras();
        // Getting name, gender and date of birth
        name = bundle.getString("name");
        dob = bundle.getString("dob");
        gender = bundle.getString("gender");

        TabLayout tabLayout=findViewById(R.id.tab_layout);

        ViewPager2 viewPager2=findViewById(R.id.viewPager);
        ViewPagerAdapter adapter=new ViewPagerAdapter(this);

        viewPager2.setAdapter(adapter);
        new TabLayoutMediator(tabLayout, viewPager2, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                View customView = LayoutInflater.from(context).inflate(R.layout.custom_tab, null);
                TextView textView = customView.findViewById(R.id.tab_text);
                // Only positions 0 and 1 get a label and font; any other position keeps the custom
                // view's default text.
                switch (position) {
                    case 0:
                        textView.setText("Horoscope");
                        textView.setTextSize(18);
                        textView.setTypeface(typeface,Typeface.BOLD);
                        break;
                    case 1:
                        textView.setText("Love Report");
                        textView.setTypeface(typeface,Typeface.BOLD);
                        textView.setTextSize(18);
                        break;
                }
                tab.setCustomView(customView);
            }
        }).attach();

    }
    @Override

    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow acts like the back button; the call still falls through to the superclass.
        if(item.getItemId()==android.R.id.home){
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
