/*
 * Shows a one-button message dialog whose text is picked by a static newInstance call made before
 * the fragment is shown. newInstance stores either a message string or a string resource id in
 * static fields. onCreateView inflates alert_layout, binds its views through ButterKnife and shows
 * the string if one is set, else the resource id. Pressing OK dismisses the dialog.
 */
package com.torvirel.vehicletracking;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

public class Alert  extends DialogFragment {
    /**
     * Static, so the text is shared by every Alert: the latest newInstance call decides what any
     * Alert shows, and nothing is put in the fragment's arguments.
     */
    private static String userMessage ;
    private static int alertMessageId ;
    private static boolean userStatus;
    Context context;
    @BindView(R.id.messageDetailsTextView)
    TextView messageDetailsTextView;
    @BindView(R.id.messageTextView) TextView messageTextView;
    private Unbinder unbinder;
    public Alert() {
        // Empty constructor is required for DialogFragment
        // Make sure not to add arguments to the constructor
        // Use `newInstance` instead as shown below
    }

    /**
     * status goes to userStatus, which OkButton reads after dismissing the dialog.
     */
    public static Alert newInstance(String mMessage, boolean status) {
        Alert frag = new Alert();
        userMessage = mMessage;
        System.out.println(" NEW CONSTRUCTOR "+ status);
        userStatus = status;
        return frag;
    }
    public static Alert newInstance(String mMessage) {

        Alert frag = new Alert();
        userMessage = mMessage;
        userStatus=false;
        System.out.println(" CONSTRUCTOR 1 "+ userStatus);
        return frag;
    }

    public static Alert newInstance(int mMessage) {
        Alert frag = new Alert();
        alertMessageId = mMessage;
        // Cleared so that onCreateView falls back to alertMessageId; otherwise a string from an
        // earlier newInstance would win.
        userMessage = null;
        userStatus=false;
        System.out.println(" CONSTRUCTOR 2 "+ userStatus);
        return frag;
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog= super.onCreateDialog(savedInstanceState);
        // Window features must be requested before the window has content, and onCreateDialog runs
        // before the fragment's view is added, so both requests sit here.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().requestFeature(Window.FEATURE_SWIPE_TO_DISMISS);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootview = inflater.inflate(R.layout.alert_layout, container, false);
        unbinder = ButterKnife.bind(this, rootview);
        // A non-null string takes priority; otherwise alertMessageId goes through setText(int),
        // which reads it as a string resource id.
        if(Alert.userMessage!=null)
            messageTextView.setText(Alert.userMessage);
        else
            messageTextView.setText(Alert.alertMessageId);
        return rootview;
    }
    @Override
    public void onResume() {

        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();

        getDialog().getWindow().setAttributes((WindowManager.LayoutParams) params);
        super.onResume();
    }


    @OnClick(R.id.okButton) public void OkButton() {
        getDialog().dismiss();
        System.out.println(" ok button "+Alert.userStatus);
        if(userStatus)
        {

        }

    }

}
