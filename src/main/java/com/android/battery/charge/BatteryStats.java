/*
 * Runs a command as a separate process and collects its standard output as text; dump uses it for
 * "dumpsys cpuinfo" and sends the output only to the log.
 */
package com.android.battery.charge;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class BatteryStats {
    private String exec(String command) throws IOException {
        Log.i("BatteryStats", "exec:" + command);
        StringBuilder result = new StringBuilder();

        // Runtime.exec(String) splits the command on whitespace without a shell, so quoting, pipes
        // and redirection are not interpreted.
        Process process = Runtime.getRuntime().exec(command);
        BufferedReader bufferedReader = new BufferedReader(
                new InputStreamReader(process.getInputStream()));
        try {
            String line;
            // Reads until the process closes its output; each line gets a trailing newline, so
            // lines "a" and "b" give "a\nb\n".
            while ((line = bufferedReader.readLine()) != null) {
                result.append(line).append("\n");
                Log.i("BatteryStats", "exec result:" + result);
            }
        } finally {
            // The nested finally makes destroy run even if closing a stream throws.
            try {
                bufferedReader.close();
                process.getErrorStream().close();
            } finally {
                process.destroy();
            }
        }
        String str = result.toString();
        Log.i("BatteryStats", "exec result:" + str);
        return str;
    }

    public void dump() {
        try {
            // The returned text is discarded, and an IOException from starting the process is
            // printed and swallowed.
            exec("dumpsys cpuinfo");
        } catch (IOException e) {
            e.printStackTrace();

        }
    }
}
