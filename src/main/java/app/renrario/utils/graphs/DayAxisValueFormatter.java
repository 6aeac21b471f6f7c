/*
 * Labels an X axis whose values are day counts by turning each count into a month and year,
 * starting from 2016. When more than 180 days are visible it shows "Mon yyyy", otherwise an
 * ordinal day such as "14th Feb". determineMonth and determineDayOfMonth both walk month lengths
 * from getDaysForMonth. They use determineYear on the running day total to decide which Februaries
 * are leap.
 */
package app.renrario.utils.graphs;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

public class DayAxisValueFormatter extends ValueFormatter {

    private final BarLineChartBase<?> chart;

    public DayAxisValueFormatter(BarLineChartBase<?> chart) {
        this.chart = chart;
    }

    private final String[] mMonths = new String[]{
            "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"
    };

    @Override
    public String getFormattedValue(float value) {

        int days = (int) value;

        int year = determineYear(days);

        int month = determineMonth(days);
        String monthName = mMonths[month % mMonths.length];
        String yearName = String.valueOf(year);

        if (chart.getVisibleXRange() > 30 * 6) {

            return monthName + " " + yearName;
        } else {

            // Turns the month into a month index counted from January 2016. For 45 days the month
            // is 1 and the year 2016, so the 31 days of January are subtracted, giving 14 and the
            // label "14th Feb".
            int dayOfMonth = determineDayOfMonth(days, month + (year - 2016) * 12);

            String appendix = "th";

            switch (dayOfMonth) {
                // A count of 0 yields day 0, which gets no label.
                case 0:
                    return "";
                case 1:
                case 21:
                case 31:
                    appendix = "st";
                    break;
                case 2:
                case 22:
                    appendix = "nd";
                    break;
                case 3:
                case 23:
                    appendix = "rd";
                    break;
                default:
                    break;
            }

            return dayOfMonth + appendix + " " + monthName;
        }

    }

    private int getDaysForMonth(int month, int year) {

        // month is 0-based

        if (month == 1) {
            // Uses the Julian leap rule before 1582, with years below 1 shifted by one, and the
            // Gregorian rule after it; 1582 itself is treated as a common year.
            boolean is29FebDay;
            if (year < 1582)
                is29FebDay = (year < 1 ? year + 1 : year) % 4 == 0;
            else if (year > 1582)
                is29FebDay = year % 4 == 0 && (year % 100 != 0 || year % 400 == 0);
            else
                is29FebDay = false;

            return is29FebDay ? 29 : 28;
        }

        // 0-based April, June, September and November.
        if (month == 3 || month == 5 || month == 8 || month == 10)
            return 30;
        else
            return 31;
    }

    private int determineMonth(int dayOfYear) {

        int month = -1;
        int days = 0;

        // Adds whole months until the running total reaches the count, so the last month added is
        // the one containing that day. Counts of 0 or less leave month at -1, which is clamped to
        // January.
        while (days < dayOfYear) {
            month = month + 1;

            if (month >= 12)
                month = 0;

            int year = determineYear(days);
            days += getDaysForMonth(month, year);
        }

        return Math.max(month, 0);
    }

    private int determineDayOfMonth(int days, int month) {

        int count = 0;

        for (int i = 0; i < month; i++) {
            int year = determineYear(count);
            count += getDaysForMonth(i % 12, year);
        }

        return days - count;
    }

    private int determineYear(int days) {

        // The thresholds step by 364 days: counts up to 366 are 2016, 367 to 730 are 2017, and
        // anything past 1458 is 2020.
        if (days <= 366)
            return 2016;
        if (days <= 730)
            return 2017;
        if (days <= 1094)
            return 2018;
        if (days <= 1458)
            return 2019;

        return 2020;
    }
}
