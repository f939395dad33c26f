/*
 * Wraps an AnimationManager built for a view target and listener, and forwards basic, end and
 * interactive calls to it.
 */
package ui.transition;

import app.animation.AnimationListeners;
import app.animation.AnimationManager;

import app.view.ViewTarget;

public class TransitionController {

    public AnimationManager controller;

    public TransitionController(ViewTarget target, AnimationListeners.Listener listener) {
        controller = new AnimationManager(target, listener);
    }

    public void basic(){
        // end runs before basic every time, so the basic animation never begins without the
        // manager first being ended.
        if(controller!=null) {
            controller.end();
            controller.basic();
        }
    }

    public void end(){
        if(controller!=null)
        controller.end();
    }

    public void interactive(float progress){
        if(controller!=null)
        controller.interactive(progress);
    }
}
