package com.torvirel.vehicletracking;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class vechicle_adapter extends RecyclerView.Adapter<vechicle_adapter.MyViewHolder> {
    private static List<Activity_model> act_list1;
    private static List<vechicle_model> vechicle_list;

    public static final String mypreference = "mypref";

    static Context context;

    static String act_ref;
    private static Dialog list_dialog;
    static String ref;
    static String ref_1;
    static String tol;
    static String val;
    static String val_1;
    static String val_2;
    static List<Activity_model> act_list = new ArrayList<>();
    static boolean add_activity = false;
    String c;
    double dif;
    double dif1;
    double dif10;
    double dif11;
    double dif12;
    double dif13;
    double dif14;
    double dif15;
    double dif16;
    double dif17;
    double dif18;
    double dif19;
    double dif2;
    double dif20;
    double dif21;
    double dif22;
    double dif23;
    double dif3;
    double dif4;
    double dif5;
    double dif6;
    double dif7;
    double dif8;
    double dif9;
    String dt;
    String dt1;
    float ed;
    double ed0;
    double ed1;
    double ed10;
    double ed11;
    double ed12;
    double ed13;
    double ed2;
    double ed3;
    double ed4;
    double ed5;
    double ed6;
    double ed7;
    double ed8;
    double ed9;
    SharedPreferences.Editor editor;
    private FragmentManager fragmentManager;
    String hours;
    int hours1;
    String hrs;
    private int mDay;
    private int mHour;
    private int mHour1;
    private int mMin;
    private int mMin1;
    private int mMinute;
    private int mMinute1;
    private int mMonth;
    private int mYear;
    private int mhr;
    private int mhr1;
    int min;
    int minutes;
    String password;
    SharedPreferences pref;
    float sd;
    int size;
    double st;
    double st1;
    double st10;
    double st11;
    double st12;
    double st13;
    double st2;
    double st3;
    double st4;
    double st5;
    double st6;
    double st7;
    double st8;
    double st9;
    TimePickerDialog timePickerDialog;
    String userid;
    String username;
    double val1;
    View view;
    double total = 0.0;
    double sum = 0.0;


    public vechicle_adapter(Context context, List<vechicle_model> vechicle_list)
    {
        this.context = context;
        this.vechicle_list = vechicle_list;
    }

    /**
     * Does the same as the other constructor, with the arguments in reverse order.
     */
    public vechicle_adapter(List<vechicle_model> vechicle_list,Context context) {
        this.vechicle_list = vechicle_list;
        this.context=context;
    }

    /**
     * Rounds to at most two decimals and drops trailing zeros, so "3.456" gives "3.46", "2.50"
     * gives "2.5" and "5.0" gives "5". Input that is not numeric throws NumberFormatException, and
     * null throws NullPointerException. The decimal separator follows the default locale.
     */
    public static String myFormat(String val_String)
    {
        DecimalFormat decimalFormat=new DecimalFormat("##.##");
        // DecimalFormat cannot format a String directly, so parse it as a number first
        String Val = decimalFormat.format(Double.parseDouble(val_String));
        return  Val;
    }

    /**
     * The parent is passed so that its layout params apply, but attachToRoot is false because
     * RecyclerView attaches the row view itself. Attaching it here would throw, since the view
     * would already have a parent.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.vechicle_recyclerview, parent, false);

        MyViewHolder vh = new MyViewHolder(v);
        return vh;
    }
}
