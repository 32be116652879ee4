package app.data;

/**
 * One level of a mode: its position in the list, the name shown on its card, the number of items to
 * collect, the speed of play and the time limit in milliseconds.
 */
public final class Level {
    public final int index;
    public final String name;
    public final int requiredScore;
    public final int speed;
    public final int time;

    public Level(int index, String name, int requiredScore, int speed, int time) {
        this.index = index;
        this.name = name;
        this.requiredScore = requiredScore;
        this.speed = speed;
        this.time = time;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Level)) {
            return false;
        }
        Level level = (Level) other;
        return this.index == level.index && this.name.equals(level.name) && this.requiredScore == level.requiredScore
                && this.speed == level.speed && this.time == level.time;
    }

    @Override
    public final int hashCode() {
        return (((this.index * 31 + this.name.hashCode()) * 31 + this.requiredScore) * 31 + this.speed) * 31 + this.time;
    }

    @Override
    public final String toString() {
        return "Level(index=" + this.index + ", name=" + this.name + ", requiredScore=" + this.requiredScore + ", speed=" + this.speed + ", time=" + this.time + ")";
    }
}
