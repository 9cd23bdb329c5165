/*
 * Parses a RUBE JSON scene into a RubeScene that owns a newly created Box2D World, in a fixed
 * order: bodies, then joints, then images. Joints and images refer to bodies by their position in
 * the JSON body list, so bodies are collected in that order into an Array that the later steps
 * index. Missing sections count as empty and missing numbers as zero, while missing required keys
 * throw JSONException, which loadScene rethrows as a RuntimeException. Bodies, fixtures and joints
 * are registered on the scene through setNamed, with a null name when none is given.
 */
package com.pelbevex.rube.loader;

import com.badlogic.gdx.a.AssetLoader;
import com.badlogic.gdx.a.f;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.ChainShape;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.JointDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.badlogic.gdx.physics.box2d.joints.WheelJointDef;
import com.badlogic.gdx.utils.Array;
import com.pelbevex.rube.RubeScene;
import com.pelbevex.rube.loader.serializers.utils.RubeImage;
import com.pelbevex.rube.loader.serializers.utils.RubeVertexArray;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Reads a scene saved by R.U.B.E. (its JSON format) into a new Box2D world. */
public class RubeSceneLoader implements AssetLoader<RubeScene>
{

   @Override
   public RubeScene load(f manager, String path)
   {
      // The manager argument is not read; the whole file text is passed to loadScene.
      return loadScene(Gdx.files.b(path).readString());
   }

   public RubeScene loadScene(String json)
   {
      try {
         JSONObject root = new JSONObject(json);
         // A missing gravity key gives zero gravity, and allowSleep defaults to true when absent.
         RubeScene scene = new RubeScene(new World(vector(root, "gravity"), root.optBoolean("allowSleep", true)));
         // A body's index in this Array equals its position in the JSON list, which is the number
         // joints and images use.
         Array<Body> bodies = new Array<Body>();
         JSONArray list = array(root, "body");
         for (int i = 0; i < list.length(); i++) {
            bodies.a(readBody(scene, list.getJSONObject(i)));
         }
         // Joints are read only after every body exists, since they look bodies up by index.
         list = array(root, "joint");
         for (int i = 0; i < list.length(); i++) {
            readJoint(scene, bodies, list.getJSONObject(i));
         }
         list = array(root, "image");
         for (int i = 0; i < list.length(); i++) {
            scene.getImages().a(readImage(bodies, list.getJSONObject(i)));
         }
         return scene;
      }
      catch (JSONException e) {
         // A missing required key or a value of the wrong JSON type ends up here as an unchecked
         // exception, and no scene is returned.
         throw new RuntimeException("Error reading RUBE scene", e);
      }
   }

   private Body readBody(RubeScene scene, JSONObject json) throws JSONException
   {
      BodyDef def = new BodyDef();
      // The number indexes libGDX's BodyType order, so 0 or a missing key is static, 1 kinematic
      // and 2 dynamic.
      def.type = BodyDef.BodyType.values()[json.optInt("type")];
      def.position.a(vector(json, "position"));
      def.angle = num(json, "angle");
      def.j = json.optBoolean("fixedRotation");
      Body body = scene.getWorld().createBody(def);
      scene.setNamed(body, json.optString("name", null));
      JSONArray fixtures = array(json, "fixture");
      for (int i = 0; i < fixtures.length(); i++) {
         JSONObject fixture = fixtures.getJSONObject(i);
         FixtureDef fixtureDef = new FixtureDef();
         fixtureDef.density = num(fixture, "density");
         fixtureDef.friction = num(fixture, "friction");
         fixtureDef.restitution = num(fixture, "restitution");
         fixtureDef.isSensor = fixture.optBoolean("sensor");
         // The defaults 1 and 65535 match Box2D's own; the short cast turns 65535 into -1, which
         // keeps all 16 mask bits set.
         fixtureDef.filter.categoryBits = (short) fixture.optInt("filter-categoryBits", 1);
         fixtureDef.filter.maskBits = (short) fixture.optInt("filter-maskBits", 65535);
         fixtureDef.filter.groupIndex = (short) fixture.optInt("filter-groupIndex");
         // Only the first of circle, polygon and chain that is present is used; a fixture with
         // none of them is skipped, with no fixture created or named.
         if (fixture.has("circle")) {
            CircleShape circle = new CircleShape();
            circle.setRadius(num(fixture.getJSONObject("circle"), "radius"));
            circle.setPosition(vector(fixture.getJSONObject("circle"), "center"));
            fixtureDef.shape = circle;
         }
         else if (fixture.has("polygon")) {
            PolygonShape polygon = new PolygonShape();
            polygon.set(vertices(fixture.getJSONObject("polygon").getJSONObject("vertices")).toVector2());
            fixtureDef.shape = polygon;
         }
         else if (fixture.has("chain")) {
            ChainShape chain = new ChainShape();
            chain.b(vertices(fixture.getJSONObject("chain").getJSONObject("vertices")).toVector2());
            fixtureDef.shape = chain;
         }
         else {
            continue;
         }
         scene.setNamed(body.createFixture(fixtureDef), fixture.optString("name", null));
         fixtureDef.shape.c();
      }
      return body;
   }

   private void readJoint(RubeScene scene, Array<Body> bodies, JSONObject json) throws JSONException
   {
      String type = json.getString("type");
      JointDef def;
      // Only revolute and wheel joints are built; any other type returns before bodies are looked
      // up, adding nothing to getJoints or the names.
      if (type.equals("revolute")) {
         RevoluteJointDef revolute = new RevoluteJointDef();
         revolute.localAnchorA.a(vector(json, "anchorA"));
         revolute.localAnchorB.a(vector(json, "anchorB"));
         revolute.referenceAngle = num(json, "refAngle");
         revolute.enableLimit = json.optBoolean("enableLimit");
         revolute.lowerAngle = num(json, "lowerLimit");
         revolute.upperAngle = num(json, "upperLimit");
         revolute.enableMotor = json.optBoolean("enableMotor");
         revolute.motorSpeed = num(json, "motorSpeed");
         revolute.maxMotorTorque = num(json, "maxMotorTorque");
         def = revolute;
      }
      else if (type.equals("wheel")) {
         WheelJointDef wheel = new WheelJointDef();
         wheel.localAnchorA.a(vector(json, "anchorA"));
         wheel.localAnchorB.a(vector(json, "anchorB"));
         wheel.localAxisA.a(vector(json, "localAxisA"));
         wheel.enableMotor = json.optBoolean("enableMotor");
         wheel.motorSpeed = num(json, "motorSpeed");
         wheel.maxMotorTorque = num(json, "maxMotorTorque");
         wheel.frequencyHz = num(json, "springFrequency");
         wheel.dampingRatio = num(json, "springDampingRatio");
         def = wheel;
      }
      else {
         return;
      }
      // bodyA and bodyB are required indices into the list built in loadScene; a missing one
      // throws JSONException.
      def.bodyA = bodies.a(json.getInt("bodyA"));
      def.bodyB = bodies.a(json.getInt("bodyB"));
      def.collideConnected = json.optBoolean("collideConnected");
      Joint joint = scene.getWorld().createJoint(def);
      scene.getJoints().a(joint);
      scene.setNamed(joint, json.optString("name", null));
   }

   private RubeImage readImage(Array<Body> bodies, JSONObject json) throws JSONException
   {
      RubeImage image = new RubeImage();
      image.name = json.optString("name", null);
      image.file = json.getString("file");
      // A missing body key gives -1, leaving the image with a null body.
      int body = json.optInt("body", -1);
      image.body = body < 0 ? null : bodies.a(body);
      image.center.a(vector(json, "center"));
      image.angleInRads = num(json, "angle");
      image.flip = json.optBoolean("flip");
      RubeVertexArray corners = vertices(json.getJSONObject("corners"));
      // Width is the distance from corner 0 to corner 1 and height from corner 1 to corner 2;
      // corners (0,0), (2,0), (2,1) give width 2 and height 1.
      image.width = (float) Math.hypot(corners.x[1] - corners.x[0], corners.y[1] - corners.y[0]);
      image.height = (float) Math.hypot(corners.x[2] - corners.x[1], corners.y[2] - corners.y[1]);
      JSONArray tint = json.optJSONArray("colorTint");
      if (tint != null) {
         // Channels arrive as integers 0 to 255 and are scaled to 0 to 1; 255 gives 1.0 and 51
         // gives 0.2.
         image.color.r = tint.getInt(0) / 255f;
         image.color.g = tint.getInt(1) / 255f;
         image.color.bl = tint.getInt(2) / 255f;
         image.color.a = tint.getInt(3) / 255f;
      }
      else {
         image.color.a(com.badlogic.gdx.graphics.Color.b);
      }
      return image;
   }

   private static JSONArray array(JSONObject json, String key) throws JSONException
   {
      // An absent array becomes an empty one, so a scene with no joints or images loads with none.
      return json.has(key) ? json.getJSONArray(key) : new JSONArray();
   }

   private static float num(JSONObject json, String key)
   {
      // A missing or non-numeric value gives 0.
      return (float) json.optDouble(key, 0);
   }

   /** RUBE writes a zero vector as 0, any other as {"x":..,"y":..}. */
   private static Vector2 vector(JSONObject json, String key) throws JSONException
   {
      JSONObject v = json.optJSONObject(key);
      // An absent key also yields a zero vector, as does any value that is not a JSON object.
      return v == null ? new Vector2() : new Vector2(num(v, "x"), num(v, "y"));
   }

   private static RubeVertexArray vertices(JSONObject json) throws JSONException
   {
      RubeVertexArray array = new RubeVertexArray();
      // Both the x and y arrays are required; their lengths are not compared here.
      array.x = floats(json.getJSONArray("x"));
      array.y = floats(json.getJSONArray("y"));
      return array;
   }

   private static float[] floats(JSONArray json) throws JSONException
   {
      float[] out = new float[json.length()];
      for (int i = 0; i < out.length; i++) {
         // getDouble throws on a value that is not a number, which loadScene rethrows as a
         // RuntimeException.
         out[i] = (float) json.getDouble(i);
      }
      return out;
   }
}
