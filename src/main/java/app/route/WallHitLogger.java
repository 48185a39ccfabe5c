/*
 * Counts wall hits and estimates their damage from the velocity last stored by captureVelocity,
 * logging each hit and the battle totals. The counts and damage persist across rounds; reset
 * clears only the velocity.
 */
package app.route;

import robocode.BattleEndedEvent;
import robocode.HitWallEvent;

public final class WallHitLogger implements RoundListener, BattleListener {

    private final Robot robot;
    private int hitCount;
    private double totalDamage;
    private double velocity;

    public WallHitLogger(Robot robot) {
        this.hitCount = 0;
        this.totalDamage = 0.0D;
        this.robot = robot;
    }

    @Override
    public final void reset() {
        this.velocity = 0.0D;
    }

    @Override
    public final void onBattleEnded(BattleEndedEvent event) {
        Log.logger.logDebugPair("Total HitWall: {}, {}", this.hitCount, this.totalDamage);
    }

    @Override
    public final void onHitWall(HitWallEvent event) {
        // Damage comes from the last captured velocity; a hit before any capture in a round uses
        // 0.
        double damage = Consts.damageFor(this.velocity);
        ++this.hitCount;
        this.totalDamage += damage;
        Log.logger.logTriple("{} hits wall. vel={}, damage={}", this.robot.getTime(), this.velocity, damage);
    }

    @Override
    public final void captureVelocity() {
        this.velocity = this.robot.getVelocity();
    }
}
