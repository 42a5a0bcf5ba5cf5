/*
 * Base controller that holds the IArAdasSystem given at construction and exposes it to subclasses
 * through getSystem.
 */
package com.norderia.iOnRoad.core.controllers;

import com.norderia.iOnRoad.core.controllers.interfaces.IAdasController;
import com.norderia.iOnRoad.core.controllers.interfaces.IArAdasSystem;

public class AdasController implements IAdasController
{
    private IArAdasSystem system;
	
	public AdasController(IArAdasSystem system)
    {
        this.system = system;
    }
    
    public IArAdasSystem getSystem()
    {
       return system;
    }
}
