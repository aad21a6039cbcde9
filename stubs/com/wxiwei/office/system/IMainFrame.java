// Stand-in for the office engine's host interface (com.wxiwei.office, not served): what the opener asks of the app and tells it.
package com.wxiwei.office.system;

import android.app.Activity;
import com.wxiwei.office.pg.control.PGEditor;
import com.wxiwei.office.pg.model.PGModel;
import java.io.File;

public interface IMainFrame {
    Activity getActivity();

    File getTemporaryDirectory();

    void openFileFailed();

    void openFileFinish(PGEditor editor, PGModel model);
}
