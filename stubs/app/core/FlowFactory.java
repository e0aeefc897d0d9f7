// Stand-in for the Play Games Services v2 SDK's sign-in flow factory type.
package app.core;

public interface FlowFactory {
    SignInFlow createSignInFlow();
}
