/*
 * Reads the chosen module's label and the cached module lists from preferences, picks that
 * module's program list and inflates one tappable row per program. A tap hands the program's name
 * and code, plus the stored user name and password, to WebviewActivity. The info tabs live in a
 * fragment added once into flOtherInfo.
 */
package com.id.ess.home;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.id.ess.R;
import com.id.ess.dto.ModuleDataDto;
import com.id.ess.dto.ProgramDataDto;
import com.id.ess.home.moduleFragment.webviewActivity.WebviewActivity;
import com.id.ess.home.otherInfoFragment.OtherInfoFragment;
import com.id.ess.utils.SharedPreference;

import java.util.ArrayList;

/**
 * A module's screen: the programs of the module stored as "module", taken from the cached
 * "modules_Info", and below them the info tabs. A program opens in the web view.
 */
public class HomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Null when no module was stored; the title is then empty and no programs are listed.
        String module = SharedPreference.getFromPref(this, "module", null);
        ((TextView) findViewById(R.id.tvModuleName)).setText(module);

        // getObjectFromPref gives null when "modules_Info" was never cached, so no rows are added.
        ArrayList<ProgramDataDto> programs = getPrograms(SharedPreference.getObjectFromPref(this, "modules_Info", ModuleDataDto.class), module);
        LinearLayout llPrograms = findViewById(R.id.llPrograms);
        if (programs != null) {
            for (final ProgramDataDto program : programs) {
                TextView tvProgram = (TextView) getLayoutInflater().inflate(R.layout.list_program_item, llPrograms, false);
                tvProgram.setText(program.getProgramName());
                tvProgram.setOnClickListener(view -> openProgram(program));
                llPrograms.addView(tvProgram);
            }
        }

        // On recreation the fragment manager restores the existing fragment, so adding another
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.flOtherInfo, new OtherInfoFragment()).commit();
        }
    }

    private static ArrayList<ProgramDataDto> getPrograms(ModuleDataDto modulesInfo, String module) {
        // Guards the switch, which would throw NullPointerException on a null module.
        if (modulesInfo == null || module == null) return null;
        // Labels must match exactly; "leave" or any unknown label falls to default and shows no
        // programs.
        switch (module) {
            case "Personal": return modulesInfo.getPersonalList();
            case "Leave": return modulesInfo.getLeaveList();
            case "Request": return modulesInfo.getRequestList();
            case "Appraisal": return modulesInfo.getAppraisalList();
            case "Training": return modulesInfo.getTrainingList();
            case "Approval": return modulesInfo.getApprovalList();
            case "Manager Activity": return modulesInfo.getManagerActivityList();
            default: return null;
        }
    }

    private void openProgram(ProgramDataDto program) {
        Intent intent = new Intent(this, WebviewActivity.class);
        intent.putExtra("title", program.getProgramName());
        intent.putExtra("user_name", SharedPreference.getFromPref(getApplicationContext(), "user_name", null));
        // The stored password if the user chose to be remembered, otherwise the one kept in memory
        // for this run; null after logout.
        intent.putExtra("password", SharedPreference.getPassword(getApplicationContext()));
        intent.putExtra("program_code", program.getProgramCode());
        startActivity(intent);
    }
}
