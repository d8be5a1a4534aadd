/*
 * Shows a dialog holding a date picker and a 24-hour time picker, both preset from a
 * "year-month-day hour:minute" string or from the current time. Each date or time change rebuilds
 * a Calendar from both pickers, keeps it in formattedTime as "yyyy-MM-dd HH:mm" and shows it as
 * the dialog title. The confirm and cancel listeners receive this object.
 */
package com.zalvazo.wenwan.ui.seller.manager.business;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.zalvazo.wenwan.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateTimePicker implements DatePicker.OnDateChangedListener, TimePicker.OnTimeChangedListener {

	private DatePicker datePicker;// 日期
	private TimePicker timePicker;// 时间

	/**
	 * Latest value shown in the title; null until show() has run.
	 */
	String formattedTime;
	private AlertDialog dialog; // dialog
	private String initialTime; // dialog标题
	private Activity activity; // Activity

	public DateTimePicker(Activity activity, String initialTime) {
		this.activity = activity;
		this.initialTime = initialTime;
	}

	public void initPickers(DatePicker dp, TimePicker tp) {
		Calendar c = Calendar.getInstance();
		if (initialTime != null && !"".equals(initialTime)) {
			// 根据初始化日期初始化控件
			c = parseCalendar(initialTime);
		} else {
			// Month is 0-based in Calendar, hence +1; fields are not zero-padded, so minute 7 is
			// written as "7", which parseCalendar still reads.
			initialTime = c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH) + " " + c.get(Calendar.HOUR_OF_DAY) + ":" + c.get(Calendar.MINUTE);
		}
		// Passing this registers the date-change listener.
		dp.init(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), this);// 初始化日期
		tp.setCurrentHour(c.get(Calendar.HOUR_OF_DAY));
		tp.setCurrentMinute(c.get(Calendar.MINUTE));
	}

	public AlertDialog show(final TextView timeTV) {
		LinearLayout dateTimeLayout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.datetime_common, null);
		datePicker = (DatePicker) dateTimeLayout.findViewById(R.id.datepicker);
		timePicker = (TimePicker) dateTimeLayout.findViewById(R.id.timepicker);
		timePicker.setIs24HourView(true);
		initPickers(datePicker, timePicker);
		timePicker.setOnTimeChangedListener(this);

		dialog = new AlertDialog.Builder(activity).setTitle(initialTime)
				.setView(dateTimeLayout)// 时间
				.setPositiveButton(R.string.setting,new ConfirmClickListener(this,timeTV))
				.setNegativeButton(R.string.be_cancle,new CancelClickListener(this)).show();
		// Must follow the dialog's creation, since onDateChanged sets the dialog title; it fills
		// the title with the pickers' values, replacing the raw initialTime text.
		onDateChanged(null, 0, 0, 0);
		return dialog;
	}

	@Override public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
		onDateChanged(null, 0, 0, 0);
	}

	/**
	 * The arguments are ignored and both pickers are read, so the same code also serves time
	 * changes.
	 */
	@Override public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		Calendar c = Calendar.getInstance();

		c.set(datePicker.getYear(),
				datePicker.getMonth(),
				datePicker.getDayOfMonth(), 
				timePicker.getCurrentHour(),
				timePicker.getCurrentMinute());

		formattedTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(c.getTime());
		dialog.setTitle(formattedTime);
	}

	private Calendar parseCalendar(String date) {
		Calendar c = Calendar.getInstance();
		String datePart = cutAround(date, " ", "index", "front");
		String timePart = cutAround(date, " ", "index", "back");

		String year = cutAround(datePart, "-", "index", "front");
		String monthDay = cutAround(datePart, "-", "index", "back");

		String month = cutAround(monthDay, "-", "index", "front");
		String day = cutAround(monthDay, "-", "index", "back");

		String hour = cutAround(timePart, ":", "index", "front");
		String min = cutAround(timePart, ":", "index", "back");

		// Calendar months are 0-based, hence -1; Integer.valueOf throws NumberFormatException if a
		// part is empty, for example when the input has no space.
		c.set(Integer.valueOf(year.trim()), Integer.valueOf(month.trim()) - 1, Integer.valueOf(day.trim()), Integer.valueOf(hour.trim()), Integer.valueOf(min.trim()));

		return c;
	}

	/**
	 * "index" picks the first separator and any other value picks the last; "front" returns the
	 * text before it and any other value the text after it, or "" if it is absent. Example:
	 * ("12-31", "-", "index", "back") gives "31".
	 */
	public static String cutAround(String datetime, String separator, String firstOrLast, String frontOrBack) {
		int index = -1;
		if (firstOrLast.equalsIgnoreCase("index")) {
			index = datetime.indexOf(separator);
		} else {
			index = datetime.lastIndexOf(separator);
		}

		if (frontOrBack.equalsIgnoreCase("front")) {
			return index != -1 ? datetime.substring(0, index) : "";
		} else {
			// index + 1 skips exactly one character, so only single-character separators are cut
			// cleanly.
			return index != -1 ? datetime.substring(index + 1, datetime.length()) : "";
		}
	}
}
