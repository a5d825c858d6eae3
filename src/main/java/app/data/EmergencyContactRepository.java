package app.data;

import kotlin.coroutines.Continuation;

/**
 * Repository interface for emergency contact operations.
 */
public interface EmergencyContactRepository {
    /**
     * Every operation is a suspend function whose only argument is the continuation, so which
     * contact gets added, updated or deleted is decided inside the implementation.
     */
    Object getContacts(Continuation continuation);
    
    Object addContact(Continuation continuation);
    
    Object updateContact(Continuation continuation);
    
    Object deleteContact(Continuation continuation);
    
    Object getEmergencyContacts(Continuation continuation);
    
    Object getMedicalInfo(Continuation continuation);
    
    Object getPrimaryContact(Continuation continuation);
    
    Object getSecondaryContact(Continuation continuation);
    
    Object saveContacts(Continuation continuation);
    
    Object loadContacts(Continuation continuation);
    
    Object clearContacts(Continuation continuation);
    
    Object syncContacts(Continuation continuation);
    
    Object getContactCount(Continuation continuation);
    
    Object refreshContacts(Continuation continuation);
}
