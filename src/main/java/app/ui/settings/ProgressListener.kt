/*
 * Saves the parallel-downloads setting from a seek bar and shows it in a label.
 */
package app.ui.settings

import android.widget.SeekBar
import android.widget.TextView

class ProgressListener(val fragment: SettingsFragment) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Progress starts at 0, so the stored value is one higher: position 0 saves 1, position 3
        // saves 4; every change is saved, whether or not the user made it.
        val value = progress + 1
        fragment.prefs.edit().putInt(fragment.getString(R.string.settings_parallel_downloads_key), value).apply()
        (fragment.binding.valueText as TextView).text = value.toString()
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}
    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
