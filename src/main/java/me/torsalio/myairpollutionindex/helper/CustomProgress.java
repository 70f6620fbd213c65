package me.torsalio.myairpollutionindex.helper;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import me.torsalio.myairpollutionindex.databinding.ProgressBarDialogBinding;

/**
 * One loading dialog shared by every screen: the tasks show it and the adapters hide it.
 */
public class CustomProgress {

    private static CustomProgress customProgress;

    /**
     * Stays set if the user cancels a cancelable dialog; dismissing it again later does no harm.
     */
    private Dialog mDialog;

    public static CustomProgress getInstance() {
        if (customProgress == null) {
            customProgress = new CustomProgress();
        }
        return customProgress;
    }

    public void showProgress(Context context, String message, boolean cancelable) {
        // Only one dialog at a time, so a later hideProgress always reaches the one shown.
        hideProgress();
        ProgressBarDialogBinding binding = ProgressBarDialogBinding.inflate(LayoutInflater.from(context));
        binding.progressText.setText(message);

        // Built on the given context, which needs an activity window for show to succeed.
        mDialog = new Dialog(context);
        mDialog.setContentView(binding.getRoot());
        mDialog.setCancelable(cancelable);
        mDialog.show();
    }

    /**
     * Does nothing when no dialog is held.
     */
    public void hideProgress() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }
}
