package com.garletro.muniu;

import org.junit.Test;
import com.garletro.muniu.activity.MainActivity;

public class SmokeTest extends AppTestBase {
    @Test
    public void logsInAndShowsHome() {
        MainActivity main = Ui.loginDemo();
        Ui.awaitText(main.getWindow().getDecorView(), R.id.txt_curr_comp, "上海木牛商贸有限公司");
    }
}
