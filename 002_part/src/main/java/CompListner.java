/*
 * Sizes the applet to match a watched component the first time that component is resized, and
 * ignores every later resize.
 */
import java.applet.Applet;
import java.awt.Component;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

public class CompListner extends ComponentAdapter
{
    Applet _applet;
    boolean _bSizeSet = false;

    public CompListner(Applet applet)
    {
        _applet = applet;
    }

    public void componentResized(ComponentEvent e)
    {
        if(!_bSizeSet)
        {
            //set the applet's size only once
            Component c = e.getComponent();
            // Copies the size of the component that fired the event.
            _applet.setSize(c.getSize());
            _bSizeSet = true;
            System.out.println("applet size changed from within parent resize");
        }
    }

}
