/*
 * Shows a vehicle's report as two tabs, Activity and Days, under a two-line title. onCreate reads
 * the project and date range from "mypref" and the vehicle details from its intent, and saves the
 * vehicle name and hours back to "mypref". It fills the titles from the intent's sub-range values
 * when "fromdate" is present, and from the stored ones otherwise. ButterKnife binds the title
 * views and routes the home2 and signout clicks to home2() and logout().
 */
package com.torvirel.vehicletracking.report;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.torvirel.vehicletracking.R;
import com.torvirel.vehicletracking.login_activity;

import java.text.DecimalFormat;

public class fragment_activity extends AppCompatActivity {


    String userid, password, username, project_refno, projectname, projectrefno, project_name, vehicle_ref, vehicle_ref1, vehcile_name, vehicle_hrs, Project_Hours, vehicle_project, from_date, to_date;
    String sub_from_date, sub_to_date, sub_projectref, sub_projectname;
    public Context context;
    Intent intent;
    public static final String mypreference = "mypref";
    String key;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    TextView title_date;
    TextView title_page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_activity);
        getSupportActionBar().hide();
        // Assigns title_date, title_page and the two click listeners; the title fields stay null
        // until this runs, so it must come before the setText calls below.
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        pref = getSharedPreferences(mypreference, Context.MODE_PRIVATE);
        editor = pref.edit();

        project_refno = pref.getString("project_ref", "");
        from_date = pref.getString("from", "");
        to_date = pref.getString("to", "");
        project_name = pref.getString("projectname", "");

        Intent intent = getIntent();
        vehcile_name = intent.getStringExtra("vehicle_name");
        Project_Hours = intent.getStringExtra("vehicle_hr");

        vehicle_ref = intent.getStringExtra("ref_no");
        vehicle_ref1 = intent.getStringExtra("vehicle_ref");
        vehicle_project = intent.getStringExtra("vehicle_name");
        vehicle_hrs = intent.getStringExtra("vehiclehrs");
        sub_from_date = intent.getStringExtra("fromdate");
        sub_to_date = intent.getStringExtra("todate");
        sub_projectref = intent.getStringExtra("project_ref");
        sub_projectname = intent.getStringExtra("project_name");

        // putString with a null value removes the key, so a missing extra clears any saved name or
        // hours.
        editor.putString("name_vec", vehcile_name);
        editor.putString("hour", Project_Hours);


        editor.apply();


        System.out.println("hi" + sub_from_date);
        System.out.println("helllo" + to_date);
        System.out.println("hwu" + vehicle_hrs);


        // formatValue needs a non-null "vehiclehrs" extra whenever "fromdate" is set; the else
        // branch shows the "vehicle_hr" extra as it is.
        if (sub_from_date != null) {
            title_date.setText(sub_from_date + " - " + sub_to_date + "/" + sub_projectname);
            title_page.setText(vehicle_project + "(" + formatValue(vehicle_hrs) + "h)");
        } else {
            title_date.setText(from_date + " - " + to_date + "/" + project_name);
            title_page.setText(vehcile_name + "(" + Project_Hours + "h)");
        }



        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab);
        // The Days tab's fragment reads this same activity's intent in its own onCreate.
        viewPager.setAdapter(new PageAdapter(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);


    }

    public class PageAdapter extends FragmentPagerAdapter {

        public PageAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * FragmentPagerAdapter calls this only when the fragment manager does not already hold
         * that page's fragment. Positions other than 0 and 1 return null, and a count of 2 keeps
         * them from being requested.
         */
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new acitivity_fragment();
                case 1:
                    return new days_fragment();
            }
            return null;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return "Activity";
                case 1:
                    return "Days";
            }
            return super.getPageTitle(position);
        }
    }

    /**
     * Like the rounding in days_fragment, but with the device locale's symbols, so "12.25" shows
     * as "12.2", or "12,2" in a comma locale. The result is only displayed.
     */
    private String formatValue(String value) {

        String result = value;
        if (result.trim().length() > 0 && result.contains(".")) {

            Double d = new Double(result);
            result = new DecimalFormat("#.#").format(d);
        }

        return result;

    }

    /**
     * Both methods are called by the binding's click listeners; each starts its target activity
     * without finishing this one.
     */
    public void home2() {
        intent = new Intent(this, report_ctivity.class);
        startActivity(intent);
    }

    public void logout() {
        intent = new Intent(this, login_activity.class);
        startActivity(intent);
    }


}
