// Stand-in for libGDX's Box2D RevoluteJointDef; hands on to jbox2d.
package com.badlogic.gdx.physics.box2d.joints;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.JointDef;

public class RevoluteJointDef extends JointDef {
    public final Vector2 localAnchorA = new Vector2(), localAnchorB = new Vector2();
    public float referenceAngle, lowerAngle, upperAngle, motorSpeed, maxMotorTorque;
    public boolean enableLimit, enableMotor;

    @Override
    protected org.jbox2d.dynamics.joints.JointDef j() {
        org.jbox2d.dynamics.joints.RevoluteJointDef d = new org.jbox2d.dynamics.joints.RevoluteJointDef();
        d.localAnchorA = v(localAnchorA);
        d.localAnchorB = v(localAnchorB);
        d.referenceAngle = referenceAngle;
        d.enableLimit = enableLimit;
        d.lowerAngle = lowerAngle;
        d.upperAngle = upperAngle;
        d.enableMotor = enableMotor;
        d.motorSpeed = motorSpeed;
        d.maxMotorTorque = maxMotorTorque;
        return d;
    }
}
