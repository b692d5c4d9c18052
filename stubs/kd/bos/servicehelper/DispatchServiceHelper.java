// Stand-in for the platform's service dispatch: calls the method on the service class
// kd.<cloud>.<app>.mservice.<serviceName>, here the gl app's stand-ins in stubs/kd/fi/gl/mservice.
package kd.bos.servicehelper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import kd.bos.exception.KDException;

public class DispatchServiceHelper {

    public static Object invokeBizService(String cloudId, String appId, String serviceName, String methodName, Object... paras) {
        try {
            Class<?> service = Class.forName(String.format("kd.%s.%s.mservice.%s", cloudId, appId, serviceName));
            for (Method method : service.getMethods()) {
                if (method.getName().equals(methodName) && method.getParameterCount() == paras.length) {
                    return method.invoke(service.newInstance(), paras);
                }
            }
            throw new KDException("No method " + methodName + " on service " + serviceName);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new KDException(e.getCause().toString());
        } catch (ReflectiveOperationException e) {
            throw new KDException("Service not found: " + e);
        }
    }
}
