/*
 * Lets the user pick a time: the button opens a 24-hour TimePickerDialog preset from a Calendar,
 * and the activity, as the dialog's listener, writes the chosen hour and minute into the Time text
 * view.
 */
package com.torvirel.vehicletracking;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Calendar;
import java.util.Locale;

public class MainActivity extends AppCompatActivity implements  TimePickerDialog.OnTimeSetListener {

    TextView time;
    Button select_time;
    int hour;
    int minute;
    TimePickerDialog timePickerDialog;
    Calendar calendar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        time=(TextView)findViewById(R.id.Time);
        select_time=(Button)findViewById(R.id.select_time);
        // The Calendar is captured once, so each picker opens at the time this screen was created,
        // not the current time.
        calendar=Calendar.getInstance(Locale.US);

        select_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               timePicker();
            }
        });



    }

    public void timePicker() {
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
        // The final true asks for the 24-hour view; the activity itself is passed as the
        // OnTimeSetListener.
        timePickerDialog=new TimePickerDialog(this,this,hour,minute,true);
        timePickerDialog.show();

    }


    @Override
    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        // There is no zero padding: 9 hours 5 minutes shows as "9:5".
        time.setText(hourOfDay+":"+minute);
    }
}
