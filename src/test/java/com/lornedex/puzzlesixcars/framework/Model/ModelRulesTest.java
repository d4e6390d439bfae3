/*
 * Robolectric tests of the puzzle rules: picking, dragging and releasing a Cartoon, the Model that
 * freezes the other pieces, snaps a piece into its hole and reports the level's end once, and the
 * balloons of FinalFantasy. Every callback of the shared listener appends its name to heard, so a
 * test checks the exact order of events as one string.
 */
package com.lornedex.puzzlesixcars.framework.Model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lornedex.puzzlesixcars.framework.framework.Vector2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ModelRulesTest {
    /**
     * Filled in call order; JUnit makes a new test instance per test, so each test starts with an
     * empty list.
     */
    final List<String> heard = new ArrayList<String>();
    /**
     * Each callback adds one short name, e.g. levelEnd adds "end".
     */
    final Model.ModelListener listener = new Model.ModelListener() {
        public void levelStart() { heard.add("start"); }
        public void item1() { heard.add("item1"); }
        public void item2() { heard.add("item2"); }
        public void item3() { heard.add("item3"); }
        public void burstBalloon() { heard.add("burst"); }
        public void fartBalloon() { heard.add("fart"); }
        public void levelEnd() { heard.add("end"); }
        public void proper() { heard.add("proper"); }
    };

    /** Holes 5 units wide at y 300; pieces 160 wide at y 55, as the levels place them. */
    private Model model() {
        return new Model(listener, new Hole(60, 300, 5, 5), new Hole(160, 300, 5, 5), new Hole(260, 300, 5, 5),
                new Cartoon(60, 55, 160, 160, 5), new Cartoon(160, 55, 160, 160, 5),
                new Cartoon(260, 55, 160, 160, 5));
    }

    /**
     * Steps y by 50 up to toY, then touches toY itself, so the piece ends exactly there; e.g. 55
     * to 200 touches 55, 105, 155 and then 200.
     */
    private static void drag(Model model, float x, float y, float toY) {
        for (; y <= toY; y += 50) {
            model.update(new Vector2(x, y));
        }
        model.update(new Vector2(x, toY));
    }

    @Test
    public void theFirstTouchPicksAndLaterTouchesMoveThePieceAndItsBounds() {
        // The piece's box spans x -20 to 140 and y -25 to 135, so the touch at (70, 65) lands
        // inside it.
        Cartoon cartoon = new Cartoon(60, 55, 160, 160, 5);
        // The first touch only picks the piece: its position stays at x 60.
        cartoon.update(new Vector2(70, 65));
        assertEquals(Cartoon.STATE_DRAGGING, cartoon.state);
        assertEquals(60, cartoon.position.x, 0);
        // Later touches put the centre on the touch; bounds are 160 wide, so their left edge is
        // 100 - 80 = 20.
        cartoon.update(new Vector2(100, 120));
        assertEquals(100, cartoon.position.x, 0);
        assertEquals(20, cartoon.bounds.lowerLeft.x, 0);
        // The goal box is half as wide and centred: 100 - 40 = 60, width 80.
        assertEquals(60, cartoon.boundsForCollisionWithGoal.lowerLeft.x, 0);
        assertEquals(80, cartoon.boundsForCollisionWithGoal.width, 0);
    }

    @Test
    public void aFreePieceGlidesHomeAtAHundredUnitsASecondAndSnapsWhenHomeIsUnderIt() {
        Cartoon cartoon = new Cartoon(60, 55, 160, 160, 5);
        cartoon.update(new Vector2(60, 55));
        cartoon.update(new Vector2(60, 355));
        // Forcing the state lets the piece glide from y 355 toward its start at y 55.
        cartoon.state = Cartoon.STATE_FREE_MOVING;
        cartoon.update(1f);
        // 355 - 1.0 * 100 = 255, and the piece is still moving.
        assertEquals(255, cartoon.position.y, 0.01f);
        assertEquals(Cartoon.STATE_FREE_MOVING, cartoon.state);
        // Another 1.3 s would only reach 125, yet the test expects the piece snapped to 55 and
        // marked home already.
        cartoon.update(1.3f);
        assertEquals(Cartoon.STATE_ON_START_POSITION, cartoon.state);
        assertEquals(55, cartoon.position.y, 0);

        // A frozen piece returns to its home state after a single small update.
        cartoon.state = Cartoon.STATE_FREEZING;
        cartoon.update(0.01f);
        assertEquals(Cartoon.STATE_ON_START_POSITION, cartoon.state);
    }

    @Test
    public void aPickedPieceFreezesTheOthersAndSnapsIntoItsHole() {
        Model model = model();
        // Of the three tests that build a Model, only this one calls update(0), and only this one
        // expects "start" among the events.
        model.update(0);
        // x 40 is inside the first piece (-20 to 140) and outside the second (80 to 240).
        model.update(new Vector2(40, 55));
        assertEquals(Cartoon.STATE_DRAGGING, model.cartoon1.state);
        assertEquals(Cartoon.STATE_FREEZING, model.cartoon2.state);
        assertEquals(Cartoon.STATE_FREEZING, model.cartoon3.state);
        model.update(new Vector2(40, 100));
        model.update(new Vector2(40, 150));
        assertEquals(Cartoon.STATE_FREEZING, model.cartoon2.state);
        // The other pieces come out of their frozen state on the next timed update.
        model.update(0.01f);
        assertEquals(Cartoon.STATE_ON_START_POSITION, model.cartoon2.state);
        // A touch over the second piece neither picks it nor moves the dragged one, which stays at
        // x 40.
        model.update(new Vector2(160, 55));
        assertEquals(Cartoon.STATE_ON_START_POSITION, model.cartoon2.state);
        assertEquals(40, model.cartoon1.position.x, 0);

        // The drag ends on the first hole at (60, 300); the piece is expected snapped to its
        // centre and finished.
        drag(model, 40, 150, 300);
        assertEquals(Cartoon.STATE_ON_FINISH, model.cartoon1.state);
        assertEquals(60, model.cartoon1.position.x, 0);
        assertEquals(300, model.cartoon1.position.y, 0);
        // Picking the first piece reports item1, and the snap reports proper.
        assertEquals("[start, item1, proper]", heard.toString());

        // After a release, touching the finished piece leaves it finished.
        model.upEvent();
        model.update(new Vector2(60, 300));
        assertEquals(Cartoon.STATE_ON_FINISH, model.cartoon1.state);
    }

    @Test
    public void aLetGoPieceMissesItsHoleAndAFinishedLevelEndsOnce() {
        Model model = model();
        // Touches y 55, 105, 155 and 200, well short of the hole at y 300.
        drag(model, 160, 55, 200);
        // Released away from its hole, the piece glides back instead of finishing.
        model.upEvent();
        assertEquals(Cartoon.STATE_FREE_MOVING, model.cartoon2.state);
        assertEquals(Model.STATE_RUNNING, model.getState());

        // Forcing all three pieces finished stands in for completing the level.
        model.cartoon1.state = Cartoon.STATE_ON_FINISH;
        model.cartoon2.state = Cartoon.STATE_ON_FINISH;
        model.cartoon3.state = Cartoon.STATE_ON_FINISH;
        assertEquals(Model.STATE_FINISHING, model.getState());
        // A second query reports the same state without a second "end".
        assertEquals(Model.STATE_FINISHING, model.getState());
        assertEquals("[item2, end]", heard.toString());
        // The bundle of a finishing model is expected to hold the balloon scene's data and not the
        // first piece's.
        assertFalse(model.getBundle().containsKey(Model.BUNDLE_CARTOON_1));
        assertTrue(model.getBundle().containsKey(Model.BUNDLE_FINAL_FANTASY));
    }

    @Test
    public void balloonsRiseSwayAndBurstOrFart() {
        // A fresh balloon is expected to be of the bursting type.
        Balloon balloon = new Balloon(100, 100, 7);
        assertEquals(Balloon.BURSTING, balloon.type);
        balloon.velocity.x = 15;
        // In 1 s x goes 100 + 15 = 115 and y rises from 100 to 120.
        balloon.update(1f);
        assertEquals(115, balloon.position.x, 0);
        assertEquals(120, balloon.position.y, 0);
        // After two more seconds the sideways speed has turned to -15.
        balloon.update(1f);
        balloon.update(1f);
        assertEquals(-15, balloon.velocity.x, 0);
        assertEquals(99, balloon.bounds.lowerLeft.x, 0);

        balloon.state = Balloon.STATE_GIGGING;
        // Three seconds at 20 a second put y at 160, and in the gigging state it stays there with
        // no vertical speed.
        balloon.update(0.5f);
        assertEquals(0, balloon.velocity.y, 0);
        assertEquals(160, balloon.position.y, 0);

        Balloon farting = new Balloon(100, 100, Balloon.FARTING);
        farting.state = Balloon.STATE_GIGGING;
        // After 2 s of gigging a farting balloon moves at (100, 60).
        farting.update(1f);
        farting.update(1f);
        assertEquals(100, farting.velocity.x, 0);
        assertEquals(60, farting.velocity.y, 0);
    }

    @Test
    public void aTapSetsOffAMovingBalloonOnlyOnce() {
        // Tapping the centre of the first balloon sets it off and reports burst or fart by its
        // type.
        FinalFantasy finalFantasy = new FinalFantasy(listener);
        Balloon balloon = finalFantasy.balloons[0];
        Vector2 touch = new Vector2(balloon.position.x, balloon.position.y);
        finalFantasy.update(touch);
        assertEquals(Balloon.STATE_GIGGING, balloon.state);
        int heardBefore = heard.size();
        assertEquals(balloon.type == Balloon.BURSTING ? "burst" : "fart", heard.get(0));
        // A second tap on the same balloon reports nothing more.
        finalFantasy.update(touch);
        assertEquals(heardBefore, heard.size());
    }
}
