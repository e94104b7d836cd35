/*
 * Shows a loading screen with a progress bar and a close button. FlowPresenter sets it as every
 * screen's previous screen, and DebtView shows it while account data loads. The close button hides
 * the keyboard and calls onClose, which FlowPresenter overrides to hide all screens.
 */
package co.callarix.movistarlite.Presentation.View;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import co.callarix.movistarlite.R;
import co.callarix.movistarlite.Presentation.screens.BaseScreen;
import co.callarix.movistarlite.Presentation.screens.ScreenContext;

/**
 * Vista usada para entregar el feedback de carga de informacion al usuario
 */
public class LoadingView extends BaseScreen implements View.OnClickListener {

    /**
     * Constructor de la clase
     */
    public LoadingView(ScreenContext context, BaseScreen parent) {
        super(context, parent);
        inflateLayout(R.layout.loading_layout);
        getRootView().findViewById(R.id.close_expanded_view_loading).setOnClickListener(this);
        ProgressBar progressBar = (ProgressBar) getRootView().findViewById(R.id.progressBar);
        // The progress bar is forced visible when the screen is built.
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setProgress(1);
        TextView textView = (TextView) getRootView().findViewById(R.id.loading_message_tv);
        textView.setTypeface(this.typeface);
    }

    @Override
    public void onClick(View v) {
        InputMethodManager imm = getInputMethodManager();

        // Without a view or an input manager the close click does nothing.
        if (v == null || imm == null) {
            return;
        } else {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        
        switch (v.getId()) {
            case R.id.close_expanded_view_loading:
                onClose();
                break;

            default:
                break;
        }
    }

}
