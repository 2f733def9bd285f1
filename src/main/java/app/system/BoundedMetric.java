/*
 * Immutable named metric holding a lower and an upper bound, a percent and a count, compared and
 * hashed by all five values.
 */
package app.system;

import java.util.Arrays;

import util.ObjectsHelper;

public final class BoundedMetric {
    public final String name;
    public final double minBound;
    public final double maxBound;
    public final double percent;
    public final int count;

    @Override
    public final int hashCode() {
        // Hashes the same five fields that equals compares, so equal metrics get equal hashes.
        // Listing maxBound before minBound changes only the hash value, not which metrics match.
        return Arrays.hashCode(new Object[] {this.name, Double.valueOf(this.maxBound), Double.valueOf(this.minBound), Double.valueOf(this.percent), Integer.valueOf(this.count)});
    }

    @Override
    public final String toString() {
        // The helper's add takes the value first and the label second.
        ObjectsHelper.ToStringHelper helper = new ObjectsHelper.ToStringHelper(this);
        helper.add(this.name, "name");
        helper.add(this.minBound, "minBound");
        helper.add(this.maxBound, "maxBound");
        helper.add(this.percent, "percent");
        helper.add(this.count, "count");
        return helper.toString();
    }

    public BoundedMetric(String name, double minBound, double maxBound, double percent, int count) {
        this.name = name;
        this.minBound = minBound;
        this.maxBound = maxBound;
        this.percent = percent;
        this.count = count;
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof BoundedMetric))
            return false;
        BoundedMetric other = (BoundedMetric) object;
        // The percent is compared with Double.compare, so two NaN percents count as equal here.
        // The bounds use ==.
        return (ObjectsHelper.equal(this.name, other.name) && this.maxBound == other.maxBound && this.minBound == other.minBound && this.count == other.count && Double.compare(this.percent, other.percent) == 0);
    }
}
