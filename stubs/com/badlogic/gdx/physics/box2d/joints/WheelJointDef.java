// Stand-in for libGDX's Box2D WheelJointDef; hands on to jbox2d.
package com.badlogic.gdx.physics.box2d.joints;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.JointDef;

public class WheelJointDef extends JointDef {
    public final Vector2 localAnchorA = new Vector2(), localAnchorB = new Vector2(), localAxisA = new Vector2(1, 0);
    public boolean enableMotor;
    public float maxMotorTorque, motorSpeed, frequencyHz = 2, dampingRatio = 0.7f;

    @Override
    protected org.jbox2d.dynamics.joints.JointDef j() {
        org.jbox2d.dynamics.joints.WheelJointDef d = new org.jbox2d.dynamics.joints.WheelJointDef();
        d.localAnchorA.set(v(localAnchorA));
        d.localAnchorB.set(v(localAnchorB));
        d.localAxisA.set(v(localAxisA));
        d.enableMotor = enableMotor;
        d.maxMotorTorque = maxMotorTorque;
        d.motorSpeed = motorSpeed;
        d.frequencyHz = frequencyHz;
        d.dampingRatio = dampingRatio;
        return d;
    }
}
