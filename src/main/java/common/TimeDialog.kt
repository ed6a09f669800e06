package common

import android.app.TimePickerDialog
import android.content.Context

class TimeDialog(context: Context, listener: TimePickerDialog.OnTimeSetListener, hour: Int, minute: Int, is24Hour: Boolean) :
        TimePickerDialog(context, listener, hour, minute, is24Hour)
